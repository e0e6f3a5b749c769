/*
 * Checked exception whose message names the rejected id and, in the boolean form, whether it was
 * sought as a trainer or a trainee.
 */
package fitness.lib;

public class InvalidUserException extends Exception{
    public InvalidUserException(String id){
        super(String.format("User with id:%s is not a valid user.",id));
    }
    public InvalidUserException(String id, boolean isTrainer){
        super(String.format("%s with id:%s is not a valid user.",isTrainer?"Trainer":"Trainee", id));
    }
}
