/*
 * Models a trainee who can ask a trainer for coaching and who owns an ordered plan of workouts.
 * requestForTrainer only queues the trainee on the trainer's request list, and the trainer sets
 * myTrainer through setTrainer once it accepts. Workouts are found in the plan with indexOf, so
 * the name-and-type overloads build a fresh WorkOut that matches only if WorkOut's equality treats
 * it as the stored one. A matched workout then moves from Planned to InProgress to completed.
 */
package fitness.lib;

import java.util.ArrayList;

public class Trainee extends User{
    /**
     * Stays null until a trainer accepts this trainee's request, and toString shows a placeholder
     * in that case.
     */
    private Trainer myTrainer;
    private ArrayList<WorkOut> workOutPlan;
    public Trainee(String name, int age, float weight, float height) {
        super(name, age, weight, height);
        addPrefixToId("22-");
        workOutPlan = new ArrayList<>();
    }
    public void requestForTrainer(Trainer trainer){
        trainer.addTraineeRequest(this);
    }
    
    protected Trainer getTrainer() {
        return myTrainer;
    }

    protected void setTrainer(Trainer trainer) {
        myTrainer = trainer;
    }

    public ArrayList<WorkOut> getWorkOutPlan() {
        return workOutPlan;
    }

    /**
     * Replaces the list reference, so later addWorkOutItem calls append to the caller's list.
     */
    public void setWorkOutPlan(ArrayList<WorkOut> workOutPlan) {
        this.workOutPlan = workOutPlan;
    }
    public void addWorkOutItem(WorkOut workOut){
        workOutPlan.add(workOut);
    }
    public void startWorkOut(WorkOut workOut){
        int index =workOutPlan.indexOf(workOut); 
        if(index>=0){
            WorkOut w = workOutPlan.get(index);
            // A workout that is not in the Planned state, in any letter case, is left as it is
            // with no message.
            if(w.getStatus().equalsIgnoreCase("Planned")){
                w.startWorkOut();
            }
        }else{
            System.out.println("Item is not in work out plan.");
        }
    }
    public void startWorkOut(String name, String type){
        startWorkOut(new WorkOut(name, type));
    }
    public void completeWorkOut(String name, String type){
        completeWorkOut(new WorkOut(name, type));
    }
    public void completeWorkOut(WorkOut workOut){
        int index =workOutPlan.indexOf(workOut); 
        if(index>=0){
            WorkOut w = workOutPlan.get(index);
            // Only a started workout can be completed; a workout that is still planned gets the
            // not-started message instead.
            if(w.getStatus().equalsIgnoreCase("InProgress")){
                w.completeWorkOut();
            }else{
                System.out.println("You haven't started the work out yet.");
            }
        }else{
            System.out.println("Item is not in work out plan.");
        }
    }

    @Override
    public String toString() {
        String trainerName = "Not Assigned Yet";
        if(myTrainer != null) trainerName = myTrainer.getName();
        return String.format("%sTrainer:%s\n",
                super.toString(), trainerName);
    }

    @Override
    public String toString(boolean details) {
         String trainerName = "Not Assigned Yet";
        if(myTrainer != null) trainerName = myTrainer.getName();
        if(details){
            return String.format("%sWeight:%.1f\nHeight:%.1f\nTrainer:%s\n",
                super.toString(),getWeight(), getHeight(), trainerName);
        }else{
            return toString();
        }       
    }
    
    
}
