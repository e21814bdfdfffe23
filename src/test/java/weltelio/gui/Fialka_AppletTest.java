/*
 * Starts the applet with a stub and a context built as dynamic proxies, clicks its Start button on
 * the event thread, and checks that the main window is then showing.
 */
package weltelio.gui;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.lang.reflect.Proxy;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class Fialka_AppletTest
{
	@Test
	void startButtonOpensTheMainWindow() throws Exception
	{
		AppletContext context = (AppletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] { AppletContext.class }, (proxy, method, arguments) -> null);
		// Every proxy call returns null except getAppletContext, which hands out the context
		// proxy.
		AppletStub stub = (AppletStub) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] { AppletStub.class },
			(proxy, method, arguments) -> method.getName().equals("getAppletContext") ? context : null);
		Fialka_Applet applet = new Fialka_Applet();
		applet.setStub(stub);
		applet.init();
		applet.start();
		SwingUtilities.invokeAndWait(() -> Gui.button(applet, "Start").doClick());
		assertTrue(DefaultUI.getInstance().isShowing());
	}
}
