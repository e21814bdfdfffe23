/*
 * Stand-in for the applet host (a browser or an appletviewer), which this machine does not have.
 * It does the host's part and no more: it creates weltelio.gui.Fialka_Applet, gives it a stub
 * whose context prints showStatus text to standard output, calls init() then start(), and shows
 * the applet in a frame; closing the frame calls stop() then destroy().
 * Run it as a single source file: java -cp target/classes stubs/AppletViewer.java
 */
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.EventQueue;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.Proxy;
import java.net.URL;

import javax.swing.JFrame;

import weltelio.gui.Fialka_Applet;

@SuppressWarnings("removal")
public class AppletViewer
{
	public static void main(String[] args) throws Exception
	{
		final Fialka_Applet applet = new Fialka_Applet();
		// The applet only asks its context for showStatus; no other call is answered.
		final AppletContext context = (AppletContext) Proxy.newProxyInstance(AppletViewer.class.getClassLoader(),
			new Class<?>[] { AppletContext.class }, (proxy, method, arguments) ->
			{
				if(method.getName().equals("showStatus"))
					System.out.println(arguments[0]);
				return null;
			});
		applet.setStub(new AppletStub()
		{
			public boolean isActive()
			{
				return true;
			}
			
			public URL getDocumentBase()
			{
				return null;
			}
			
			public URL getCodeBase()
			{
				return null;
			}
			
			public String getParameter(String name)
			{
				return null;
			}
			
			public AppletContext getAppletContext()
			{
				return context;
			}
			
			public void appletResize(int width, int height)
			{
			}
		});
		applet.init();
		applet.start();
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				JFrame frame = new JFrame("Fialka applet");
				frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
				frame.addWindowListener(new WindowAdapter()
				{
					@Override
					public void windowClosing(WindowEvent e)
					{
						applet.stop();
						applet.destroy();
					}
				});
				frame.add(applet);
				frame.setSize(300, 200);
				frame.setVisible(true);
			}
		});
	}
}
