import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.rules.ExternalResource;

/**
 * Test rule: starts the program as Sam4AL.main does and drives it through its own toolbar
 * buttons, the code table's cell editor and the Single-Step button.
 */
class Sim extends ExternalResource {
	JFrame frame;
	Sam4AL app;
	ZXCanvas can;
	JTable table;

	@Override
	protected void before() throws Exception {
		Sam4AL.main(new String[0]);
		JFrame found = null;
		for (Window w : Window.getWindows())
			if (w instanceof JFrame && w.isShowing() && ((JFrame) w).getContentPane().getComponentCount() > 0
					&& ((JFrame) w).getContentPane().getComponent(0) instanceof Sam4AL)
				found = (JFrame) w;
		frame = found;
		app = (Sam4AL) frame.getContentPane().getComponent(0);
		can = app.can;
		table = can.cTable;
	}

	@Override
	protected void after() {
		can.thread.interrupt();
		try {
			can.thread.join(5000);
			SwingUtilities.invokeAndWait(frame::dispose);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	AbstractButton button(String tip) {
		AbstractButton b = find(frame.getContentPane(), tip);
		assertTrue("no button " + tip, b != null);
		return b;
	}

	private static AbstractButton find(Container c, String tip) {
		for (Component k : c.getComponents()) {
			if (k instanceof AbstractButton && tip.equals(((AbstractButton) k).getToolTipText()))
				return (AbstractButton) k;
			if (k instanceof Container) {
				AbstractButton b = find((Container) k, tip);
				if (b != null) return b;
			}
		}
		return null;
	}

	void click(String tip) throws Exception {
		AbstractButton b = button(tip);
		SwingUtilities.invokeAndWait(b::doClick);
	}

	/** Clicks Single-Step n times, each time waiting for the engine to finish the state. */
	void step(int n) throws Exception {
		for (int i = 0; i < n; i++) {
			click("Single-Step");
			awaitIdle();
		}
	}

	/** Clicks Single-Step on a line that opens a dialog; closes it and returns what it shows. */
	String stepToDialog() throws Exception {
		click("Single-Step");
		String text = dialog(this::running);
		awaitIdle();
		return text;
	}

	void awaitIdle() throws Exception {
		await(() -> !running() || !can.thread.isAlive(), 5000);
		assertTrue("engine thread died", can.thread.isAlive());
	}

	boolean running() {
		return (Boolean) get(can, "running");
	}

	/** Types a line into the Op-Codes column through the table's own cell editor. */
	void type(int row, String line) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			assertTrue(table.editCellAt(row, 1));
			((JTextComponent) table.getEditorComponent()).setText(line);
			table.getCellEditor().stopCellEditing();
		});
	}

	static Object get(Object o, String name) {
		try {
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static void await(BooleanSupplier done, long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) fail("timed out");
			Thread.sleep(10);
		}
	}

	/**
	 * While busy holds, waits for a message dialog; closes it and returns the text it shows, or
	 * null if busy ends with no dialog.
	 */
	static String dialog(BooleanSupplier busy) throws Exception {
		long end = System.currentTimeMillis() + 5000;
		while (busy.getAsBoolean()) {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing()) {
					JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
					// closed at once, a modal dialog shown off the Swing thread can leave that thread
					// waiting for good
					Thread.sleep(200);
					String text = String.valueOf(pane.getMessage());
					SwingUtilities.invokeAndWait(() -> pane.setValue(JOptionPane.OK_OPTION));
					await(() -> !w.isShowing(), 5000);
					return text;
				}
			if (System.currentTimeMillis() > end) fail("timed out");
			Thread.sleep(10);
		}
		return null;
	}

	/** The colour of a placeholder GIF, read from the classpath. */
	static int rgb(String gif) throws Exception {
		BufferedImage im = ImageIO.read(Sim.class.getResource(gif));
		return im.getRGB(0, 0);
	}

	static int average(int a, int b) {
		int r = 0;
		for (int s = 0; s < 32; s += 8)
			r |= ((((a >>> s) & 255) + ((b >>> s) & 255)) / 2) << s;
		return r;
	}
}
