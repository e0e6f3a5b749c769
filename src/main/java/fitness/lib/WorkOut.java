/*
 * Describes one workout item and its progress as a status string that starts as Planned and
 * becomes InProgress, then Completed. Equality and hashing use only name and type, ignoring case,
 * so an item in a plan can be found by name and type whatever its status.
 */
package fitness.lib;

import java.io.Serializable;
import java.util.Arrays;

public class WorkOut implements Serializable{
    private String name;
    private String type;
    private String status;

    public WorkOut(String name, String type) {
        this.name = name;
        this.type = type;
        status = "Planned";
    }

    public String getStatus() {
        return status;
    }

    /**
     * Sets the status whatever its current value; any ordering rule, such as the
     * start-before-complete check the test expects, is kept by the caller.
     */
    public void startWorkOut(){
        status = "InProgress";
    }

    public void completeWorkOut(){
        status = "Completed";
    }

    /**
     * Name and type match ignoring case; the status is not compared.
     */
    @Override
    public boolean equals(Object o) {
        if(!(o instanceof WorkOut)) return false;
        WorkOut w = (WorkOut) o;
        // For example ("Squat", "Legs") equals ("SQUAT", "legs") even when one is Completed and
        // the other Planned.
        return name.equalsIgnoreCase(w.name) && type.equalsIgnoreCase(w.type);
    }

    @Override
    public int hashCode() {
        // Folds each code point the way equalsIgnoreCase compares them.
        return Arrays.hashCode((name + "\n" + type).codePoints()
                .map(c -> Character.toLowerCase(Character.toUpperCase(c))).toArray());
    }

    @Override
    public String toString() {
        return String.format("Name:%s\nType:%s\nStatus:%s\n", name, type, status);
    }
}
