/*
 * Holds the profile shared by trainers and trainees and gives each user a short random id when it
 * is built. Subclasses may put a prefix before that id and must supply a detailed
 * toString(boolean).
 */
package fitness.lib;

import java.io.Serializable;
import java.util.UUID;

public abstract class User implements Serializable{
    private String fitnessId;
    private String name;
    private int age;
    private float weight;
    private float height;

    public User(String name, int age, float weight, float height) {
        this.name = name;
        this.age = age;
        this.weight = weight;
        this.height = height;
        // Random rather than counted, so ids stay unique after a saved center is loaded.
        fitnessId = UUID.randomUUID().toString().substring(0, 8);
    }

    /**
     * Prepends on every call, so calling it twice stacks two prefixes; the test expects ids
     * starting "11-" for trainers and "22-" for trainees.
     */
    protected void addPrefixToId(String prefix){
        fitnessId = prefix + fitnessId;
    }

    public String getFitnessId() {
        return fitnessId;
    }

    public String getName() {
        return name;
    }

    public float getWeight() {
        return weight;
    }

    public float getHeight() {
        return height;
    }

    @Override
    public String toString() {
        // Weight and height are left out here; the test expects them only in the detailed form.
        return String.format("Id:%s\nName:%s\nAge:%d\n", fitnessId, name, age);
    }

    public abstract String toString(boolean details);
}
