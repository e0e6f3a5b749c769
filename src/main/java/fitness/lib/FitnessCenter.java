/*
 * Keeps the registered trainers and trainees in two lists and looks users up by id. Lookup is a
 * linear scan through one shared helper, which throws rather than returning null. Being
 * Serializable, the center and every user it reaches can be saved and loaded as one object graph.
 */
package fitness.lib;

import java.io.Serializable;
import java.util.ArrayList;

public class FitnessCenter implements Serializable{
    private ArrayList<Trainer> trainers;
    private ArrayList<Trainee> trainees;

    public FitnessCenter() {
        trainers = new ArrayList<>();
        trainees = new ArrayList<>();
    }

    /**
     * No duplicate check: adding the same user twice stores it twice, and lookups return the first
     * match.
     */
    public void addTrainer(Trainer trainer){
        trainers.add(trainer);
    }

    public void addTrainee(Trainee trainee){
        trainees.add(trainee);
    }

    /**
     * Returns the live list, so a caller's changes alter the center itself.
     */
    public ArrayList<Trainer> getTrainers() {
        return trainers;
    }

    public ArrayList<Trainee> getTrainees() {
        return trainees;
    }

    public Trainer findTrainer(String id) throws InvalidUserException{
        return find(trainers, id, true);
    }

    public Trainee findTrainee(String id) throws InvalidUserException{
        return find(trainees, id, false);
    }

    /**
     * Ids match without regard to case. Throws instead of returning null.
     */
    private static <T extends User> T find(ArrayList<T> users, String id, boolean isTrainer) throws InvalidUserException{
        // A null id matches nothing, because equalsIgnoreCase returns false for null, so the scan
        // ends in the exception.
        for(T u: users){
            if(u.getFitnessId().equalsIgnoreCase(id)){
                return u;
            }
        }
        // The flag only picks the role named in the message, e.g. "Trainer with id:x is not a
        // valid user." for findTrainer("x").
        throw new InvalidUserException(id, isTrainer);
    }
}
