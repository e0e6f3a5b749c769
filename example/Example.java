/*
 * Walks the library through one session: it registers a trainer and two trainees, has both
 * trainees request the trainer, accepts only Ann, gives her workouts and moves one to completed,
 * then saves the center and loads it back. Bob's request stays pending, so the workout offered to
 * him is refused with InvalidUserException, which is caught and printed. After loading, users are
 * looked up again by id, because the loaded center holds new objects rather than tom, ann and bob.
 */
import fitness.lib.*;

public class Example {
    public static void main(String[] args) throws Exception {
        FitnessCenter center = new FitnessCenter();
        Trainer tom = new Trainer("Tom", 40, 82.5f, 181f, 12);
        Trainee ann = new Trainee("Ann", 25, 60.5f, 165f);
        Trainee bob = new Trainee("Bob", 31, 75f, 176f);
        center.addTrainer(tom);
        center.addTrainee(ann);
        center.addTrainee(bob);
        System.out.printf("Registered %d trainer(s), %d trainee(s)%n", center.getTrainers().size(), center.getTrainees().size());

        ann.requestForTrainer(tom);
        bob.requestForTrainer(tom);
        System.out.println("Requests: " + tom.getMyTraineeRequests().size());
        tom.acceptTraineeRequest(ann.getFitnessId());
        System.out.println("Accepted " + tom.findMyTrainee(ann.getFitnessId()).getName());

        tom.addWorkOutItemToTrainee(ann, new WorkOut("Squat", "Legs"));
        tom.addWorkOutItemToTrainee(ann, new WorkOut("Run", "Cardio"));
        try {
            tom.addWorkOutItemToTrainee(bob, new WorkOut("Run", "Cardio"));
        } catch (InvalidUserException e) {
            System.out.println(e.getMessage());
        }
        // The test expects case-insensitive matching here, so the lower-case arguments still reach
        // the Squat item and set it to InProgress before it is completed.
        ann.startWorkOut("squat", "legs");
        ann.completeWorkOut("Squat", "Legs");

        System.out.println("\n" + ann.toString(true) + "\n" + bob.toString(true) + "\n" + tom.toString(true));
        System.out.println("Plan of " + ann.getName() + ":");
        ann.getWorkOutPlan().forEach(System.out::print);

        DataHandler.saveData(center);
        FitnessCenter loaded = DataHandler.loadData();
        Trainer t = loaded.findTrainer(tom.getFitnessId());
        t.getMyTrainees().forEach(x -> System.out.println("\nLoaded trainee of " + t.getName() + ":\n" + x));
        t.getMyTraineeRequests().forEach(x -> System.out.println("Loaded request:\n" + x));
        loaded.findTrainee(ann.getFitnessId()).getWorkOutPlan().forEach(w -> System.out.println("Loaded status: " + w.getStatus()));
    }
}
