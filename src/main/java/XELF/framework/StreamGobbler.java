package XELF.framework;

import XELF.util.Debug;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Reads a child process's stream to its end, so that the child never stalls on a full pipe.
 * Each line read is traced at level 3.
 */
public class StreamGobbler extends Thread {

    private InputStream is;

    public StreamGobbler(InputStream is) {
        this.is = is;
    }

    public void run() {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = in.readLine()) != null) {
                Debug.println(this, 3, line);
            }
        }
        catch (IOException ex) {
            Debug.log(this, ex);
        }
    }
}
