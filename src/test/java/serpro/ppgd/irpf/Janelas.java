/*
 * Polls Swing's window list from test code. esperar runs a lookup up to 200 times with a 50 ms
 * sleep between tries, about 10 seconds in all, and fails the test with an AssertionError when
 * nothing turns up. dialogo and mensagem are lookups built on esperar, and componentes walks a
 * container tree depth first.
 */
package serpro.ppgd.irpf;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/** Test helper: waits for the program's windows and reads them. */
public final class Janelas {

	public static <T> T esperar(Supplier<T> busca) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			T t = busca.get();
			// A Supplier that returns Boolean.FALSE counts as not found, so yes/no conditions can
			// be polled too. Any other non-null value ends the wait.
			if (t != null && !Boolean.FALSE.equals(t)) {
				return t;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("nada apareceu");
	}

	/** The showing dialog whose title starts with the text. */
	public static JDialog dialogo(String titulo) throws InterruptedException {
		return esperar(() -> {
			for (Window w : Window.getWindows()) {
				// Matches on the start of the title, so a dialog whose title has extra text after
				// the prefix is still found.
				if (w.isShowing() && w instanceof JDialog && ((JDialog) w).getTitle().startsWith(titulo)) {
					return (JDialog) w;
				}
			}
			return null;
		});
	}

	/** The message of the option pane that shows up next; its dialog is closed. */
	public static String mensagem() throws InterruptedException {
		JOptionPane painel = esperar(() -> {
			for (Window w : Window.getWindows()) {
				// Windows that are not showing are skipped, so panes already disposed by an
				// earlier call are not found again.
				List<JOptionPane> paineis = w.isShowing() ? componentes((Container) w, JOptionPane.class) : List.of();
				if (!paineis.isEmpty()) {
					return paineis.get(0);
				}
			}
			return null;
		});
		((Window) painel.getTopLevelAncestor()).dispose();
		// The pane's dialog was disposed on the line above, so the next mensagem call waits for a
		// new pane. A message that is not a String is turned into text with toString.
		return painel.getMessage().toString();
	}

	public static <T> List<T> componentes(Container raiz, Class<T> tipo) {
		List<T> achados = new ArrayList<>();
		for (Component c : raiz.getComponents()) {
			if (tipo.isInstance(c)) {
				achados.add(tipo.cast(c));
			}
			// Every container is searched, including one that matched, so nested panels are
			// covered and a parent comes before its children in the result.
			if (c instanceof Container) {
				achados.addAll(componentes((Container) c, tipo));
			}
		}
		return achados;
	}
}
