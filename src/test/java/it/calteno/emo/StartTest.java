/*
 * Robolectric tests that start the launcher activity, the wallpaper engine, the licence screen and
 * the boot receiver the way the platform would, then check what each leaves behind in views,
 * toasts and logs. assertRefused installs a SecurityManager that turns System.exit into an
 * exception, so a start ending in the activation refusal can be observed without stopping the test
 * JVM. The SendDroid and AdController log tags show whether those clients were constructed on each
 * path.
 */
package it.calteno.emo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Each part started the way Android starts it, from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** Runs a start that must end in the activation refusal: its toast, then System.exit(0). */
	private static void assertRefused(Runnable start) {
		SecurityManager old = System.getSecurityManager();
		// Every permission is allowed so that only exit is intercepted; the exit status goes into
		// the message checked below.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			start.run();
			fail("the start went on past the activation check");
		} catch (RuntimeException e) {
			Throwable t = e;
			// The exception may reach here wrapped by the activity or service machinery, so the
			// cause chain is walked to the SecurityException.
			while (!(t instanceof SecurityException) && t.getCause() != null)
				t = t.getCause();
			assertEquals("exit 0", t.getMessage());
		} finally {
			// Restored in finally so that a failing start does not leave exit blocked for later
			// tests.
			System.setSecurityManager(old);
		}
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Activation Code Error!"));
		// An empty SendDroid log means no push client was constructed before the refusal.
		assertTrue(ShadowLog.getLogsForTag("SendDroid").isEmpty());
	}

	@Test
	public void launcherShowsLicenceThenRefusesActivation() {
		ActivityController<openList> controller = Robolectric.buildActivity(openList.class);
		assertRefused(controller::setup);
		// The licence text is read after the refused start, so it was set before the exit was
		// reached.
		TextView text = controller.get().findViewById(R.id.mytxtlicenza);
		assertEquals(controller.get().getString(R.string.licenza), text.getText().toString());
	}

	@Test
	public void wallpaperEngineRefusesActivation() {
		IFBTLiveWallpaperService service = Robolectric.setupService(IFBTLiveWallpaperService.class);
		assertRefused(service::onCreateEngine);
	}

	@Test
	public void licenceScreenShowsTextAndClosesOnTouchDown() {
		licenza activity = Robolectric.buildActivity(licenza.class).setup().get();
		TextView text = activity.findViewById(R.id.mytxtlicenza);
		assertEquals(activity.getString(R.string.licenza), text.getText().toString());
		// A move is consumed but leaves the screen open; only a touch down finishes it.
		assertTrue(activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0)));
		assertFalse(activity.isFinishing());
		activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void bootBroadcastReachesReceiver() {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// The broadcast is queued, so the main looper is idled to deliver it to the receiver.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowLog.getLogsForTag("AdController").size());
		// The push client's log ends with its fromBoot flag, so this shows it was built with true.
		assertTrue(ShadowLog.getLogsForTag("SendDroid").get(0).msg.endsWith("boot true)"));
	}

	@Test
	public void activationCheckRefusesShippedCode() {
		Application app = RuntimeEnvironment.getApplication();
		assertFalse(CheckGenuine.chk(app));
		// the package check passes: the refusal comes from the code
		assertEquals(app.getString(R.string.pkg_name), CheckGenuine.id);
		assertEquals(195, CheckGenuine.Somma("ab"));
		assertEquals(0, CheckGenuine.Somma(""));
	}
}
