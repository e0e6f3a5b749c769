/*
 * Exercises the library with JUnit 5. Each test method runs on a fresh instance, so the field
 * initializers and constructor rebuild a center with one trainer and two registered trainees every
 * time. Tests cover id prefixes and case-insensitive lookup, the request-then-accept flow, workout
 * status changes, profile formatting, and a save and load round trip. Two helpers cut repetition:
 * accepted() makes Ann the trainer's approved trainee, and printed() captures console output.
 */
package fitness.lib;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FitnessLibTest {
    FitnessCenter center = new FitnessCenter();
    Trainer trainer = new Trainer("Tom", 40, 80f, 180f, 10);
    Trainee ann = new Trainee("Ann", 25, 60.5f, 165f);
    Trainee bob = new Trainee("Bob", 30, 75f, 175f);

    FitnessLibTest() {
        center.addTrainer(trainer);
        center.addTrainee(ann);
        center.addTrainee(bob);
    }

    /**
     * Order matters: accepting a trainee who never requested throws, as trainerAcceptsRequest
     * shows.
     */
    Trainee accepted() throws InvalidUserException {
        ann.requestForTrainer(trainer);
        trainer.acceptTraineeRequest(ann.getFitnessId());
        return ann;
    }

    /**
     * The finally block restores System.out even when the action throws, so later tests still
     * print normally; trim drops the newline println adds.
     */
    static String printed(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString().trim();
    }

    @Test
    void registersUsersAndFindsThemById() throws InvalidUserException {
        assertTrue(trainer.getFitnessId().startsWith("11-"));
        assertTrue(ann.getFitnessId().startsWith("22-"));
        assertNotEquals(ann.getFitnessId(), bob.getFitnessId());
        assertSame(trainer, center.findTrainer(trainer.getFitnessId()));
        // Upper-casing the id checks that lookup ignores case, since the random part can contain
        // hex letters.
        assertSame(bob, center.findTrainee(bob.getFitnessId().toUpperCase()));
        assertEquals("Trainer with id:x is not a valid user.",
                assertThrows(InvalidUserException.class, () -> center.findTrainer("x")).getMessage());
        assertEquals("Trainee with id:y is not a valid user.",
                assertThrows(InvalidUserException.class, () -> center.findTrainee("y")).getMessage());
    }

    @Test
    void traineeRequestsTrainer() throws InvalidUserException {
        ann.requestForTrainer(trainer);
        assertTrue(trainer.getMyTraineeRequests().contains(ann));
        assertSame(ann, trainer.findMyTraineeRequest(ann.getFitnessId().toUpperCase()));
        assertThrows(InvalidUserException.class, () -> trainer.findMyTraineeRequest(bob.getFitnessId()));
    }

    @Test
    void trainerAcceptsRequest() throws InvalidUserException {
        ann.requestForTrainer(trainer);
        // Requesting alone does not assign the trainer.
        assertTrue(ann.toString().endsWith("Trainer:Not Assigned Yet\n"));
        // Bob never asked, so accepting him fails and leaves the single pending request untouched.
        assertThrows(InvalidUserException.class, () -> trainer.acceptTraineeRequest(bob.getFitnessId()));
        assertEquals(1, trainer.getMyTraineeRequests().size());
        assertTrue(trainer.getMyTrainees().isEmpty());
        trainer.acceptTraineeRequest(ann.getFitnessId());
        assertTrue(trainer.getMyTraineeRequests().isEmpty());
        assertSame(ann, trainer.findMyTrainee(ann.getFitnessId()));
        assertTrue(ann.toString().endsWith("Trainer:Tom\n"));
    }

    @Test
    void trainerAddsWorkOutOnlyToApprovedTrainee() throws InvalidUserException {
        trainer.addWorkOutItemToTrainee(accepted(), new WorkOut("Squat", "Legs"));
        assertEquals("Planned", ann.getWorkOutPlan().get(0).getStatus());
        assertThrows(InvalidUserException.class,
                () -> trainer.addWorkOutItemToTrainee(bob, new WorkOut("Run", "Cardio")));
        assertTrue(bob.getWorkOutPlan().isEmpty());
    }

    @Test
    void traineeStartsAndCompletesWorkOut() throws InvalidUserException {
        trainer.addWorkOutItemToTrainee(accepted(), new WorkOut("Squat", "Legs"));
        WorkOut item = ann.getWorkOutPlan().get(0);
        // Completing before starting only prints a message and keeps the status Planned.
        assertEquals("You haven't started the work out yet.", printed(() -> ann.completeWorkOut("Squat", "Legs")));
        assertEquals("Planned", item.getStatus());
        // Only the name differs from the planned item, which shows both fields must match.
        assertEquals("Item is not in work out plan.", printed(() -> ann.startWorkOut("Run", "Legs")));
        ann.startWorkOut("SQUAT", "legs");
        assertEquals("InProgress", item.getStatus());
        ann.completeWorkOut("squat", "LEGS");
        assertEquals("Completed", item.getStatus());
    }

    @Test
    void detailedProfilesAddWeightAndHeight() {
        for (User user : new User[] {trainer, ann}) {
            // Both sides use the same %.1f format under the same locale, e.g. 80f renders as 80.0.
            assertTrue(user.toString(true).contains(String.format("Weight:%.1f\nHeight:%.1f\n",
                    user.getWeight(), user.getHeight())));
            assertFalse(user.toString().contains("Weight:") || user.toString().contains("Height:"));
        }
    }

    @Test
    void savesAndLoadsCenter(@TempDir Path dir) throws Exception {
        // Builds varied state first, an accepted trainee with an in-progress item and a pending
        // request, so the reload checks that each kind survives.
        trainer.addWorkOutItemToTrainee(accepted(), new WorkOut("Squat", "Legs"));
        ann.startWorkOut("Squat", "Legs");
        bob.requestForTrainer(trainer);
        // DataHandler.fName is static and shared, so it is saved here and restored in finally to
        // leave other code on its usual file.
        String saved = DataHandler.fName;
        try {
            DataHandler.fName = dir.resolve("centre.dat").toString();
            DataHandler.saveData(center);
            FitnessCenter loaded = DataHandler.loadData();
            // toRealPath resolves symlinks so it compares equal to the targets read from the
            // descriptor links.
            Path file = Path.of(DataHandler.fName).toRealPath();
            // Lists this process's open file descriptors; none pointing at the file means saving
            // and loading closed their streams. This needs a /proc filesystem, as on Linux.
            try (DirectoryStream<Path> fds = Files.newDirectoryStream(Path.of("/proc/self/fd"))) {
                for (Path fd : fds) {
                    assertNotEquals(file, Files.readSymbolicLink(fd));
                }
            }
            // Users are found by id because the loaded center holds new objects, not the
            // originals.
            Trainer t = loaded.findTrainer(trainer.getFitnessId());
            Trainee a = loaded.findTrainee(ann.getFitnessId());
            assertEquals(trainer.toString(true), t.toString(true));
            assertEquals(ann.toString(true), a.toString(true));
            // assertSame checks that shared references survive loading: the trainer's trainee is
            // the same object the center holds.
            assertSame(a, t.findMyTrainee(ann.getFitnessId()));
            assertSame(loaded.findTrainee(bob.getFitnessId()), t.findMyTraineeRequest(bob.getFitnessId()));
            assertEquals("InProgress", a.getWorkOutPlan().get(0).getStatus());
            DataHandler.fName = dir.resolve("missing.dat").toString();
            // Loading from a file that does not exist must surface FileNotFoundException rather
            // than an empty center.
            assertThrows(FileNotFoundException.class, DataHandler::loadData);
        } finally {
            DataHandler.fName = saved;
        }
    }
}
