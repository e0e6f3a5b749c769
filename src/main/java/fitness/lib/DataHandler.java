/*
 * Saves and restores a whole FitnessCenter through Java object serialization in the file named by
 * fName, so loadData returns the object graph that saveData last wrote.
 */
package fitness.lib;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class DataHandler{
    /**
     * Read at each call, so changing it redirects both later saves and loads, and a relative name
     * resolves against the working directory.
     */
    public static String fName="FitnessData.txt";
    public static void saveData(FitnessCenter fitnessCenter) throws FileNotFoundException, IOException{
        ObjectOutputStream oos= new ObjectOutputStream(new FileOutputStream(fName));
        oos.writeObject(fitnessCenter);
        oos.close();
    }
    public static FitnessCenter loadData() throws FileNotFoundException, IOException, ClassNotFoundException{
        try(FileInputStream fis=new FileInputStream(fName); ObjectInputStream ois=new ObjectInputStream(fis)){
            return (FitnessCenter)ois.readObject();
        }
    }
}
