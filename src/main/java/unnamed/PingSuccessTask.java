/*
 * Runnable that writes one fixed success line to Logger each time it runs.
 */
package unnamed;

public final class PingSuccessTask  implements Runnable {
    public PingSuccessTask(PingSource source) {}
    
    @Override
    public final void run() {
        Logger.log("Pinged SB successfully.");
        return;
    }
}
