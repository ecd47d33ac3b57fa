/*
 * Runs PingSuccessTask with an empty PingSource and checks that the first log entry under the
 * "Ads" tag is its success message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PingSuccessTaskTest {
    @Test
    public void runLogsSuccess() {
        new PingSuccessTask(new PingSource() {}).run();
        assertEquals("Pinged SB successfully.", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }
}
