/*
 * Models a trainer who holds two lists: pending requests queued by trainees and trainees already
 * accepted. acceptTraineeRequest moves a trainee from the request list to the accepted list and
 * points the trainee back at this trainer. addWorkOutItemToTrainee lets the trainer add workouts
 * only to accepted trainees. Lookups compare fitness ids ignoring case and throw
 * InvalidUserException when nothing matches.
 */
package fitness.lib;

import java.util.ArrayList;

public class Trainer extends User{
    private int yearOfExperience;
    private ArrayList<Trainee> myTrainees;/*my approved trainees*/
    private ArrayList<Trainee> myTraineeRequests;/*requests for trainer from trainees*/

    public Trainer(String name, int age, float weight, float height, int yearOfExperience) {
        super(name, age, weight, height);
        this.yearOfExperience = yearOfExperience;
        addPrefixToId("11-");
        myTrainees = new ArrayList<>();
        myTraineeRequests = new ArrayList<>();
    }
    
    public Trainee findMyTrainee(String traineeId) throws InvalidUserException{
        /*throw exception if not in trainer's trainees list*/
        for(Trainee t: myTrainees){
            if(t.getFitnessId().equalsIgnoreCase(traineeId)){
                return t;
            }
        }
        throw new InvalidUserException(traineeId, false);
    }
    public Trainee findMyTraineeRequest(String traineeId) throws InvalidUserException{
        for(Trainee t: myTraineeRequests){
            if(t.getFitnessId().equalsIgnoreCase(traineeId)){
                return t;
            }
        }
        throw new InvalidUserException(traineeId, false);
    }
    public void acceptTraineeRequest(String traineeId) throws InvalidUserException{
        // Throws before any list change if the id is not pending, so both lists stay untouched.
        Trainee t = findMyTraineeRequest(traineeId);
        if(t==null) return;
        myTraineeRequests.remove(t);
        myTrainees.add(t);        
        /*update trainee's trainer info*/
        t.setTrainer(this);
    }
    
    public void addTraineeRequest(Trainee trainee){
        // There is no duplicate check, so a trainee who requests twice is queued twice, and
        // accepting removes only one entry.
        myTraineeRequests.add(trainee);
    }
    public void addWorkOutItemToTrainee(Trainee trainee, WorkOut workOut) throws InvalidUserException{
        // The result is discarded; the call only acts as a guard that throws for trainees this
        // trainer has not accepted.
        findMyTrainee(trainee.getFitnessId());
        trainee.addWorkOutItem(workOut);
    }

    public int getYearOfExperience() {
        return yearOfExperience;
    }

    public ArrayList<Trainee> getMyTrainees() {
        return myTrainees;
    }

    public ArrayList<Trainee> getMyTraineeRequests() {
        return myTraineeRequests;
    }

    @Override
    public String toString() {
        return String.format("%sExperience:%d yr\n",
                super.toString(), yearOfExperience);
    }

    @Override
    public String toString(boolean details) {
        if(details){
            return String.format("%sWeight:%.1f\nHeight:%.1f\nExperience:%d yr\n",
                super.toString(),getWeight(), getHeight(), yearOfExperience);
        }else{
            return toString();
        }
    }
    
    
}
