/*
 * Static helpers for MainWindow's frame, the screen and resource icons.
 */
package classes;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import serpro.ppgd.irpf.gui.MainWindow;

/** Screen, cursor, icon and message helpers of the main window. */
public final class UiUtil {

	public static double getScreenAspectRatio() {
		Dimension tela = Toolkit.getDefaultToolkit().getScreenSize();
		// A 1920×1080 screen gives 1.777…, the same as getWidescreenAspectRatio.
		return (double) tela.width / tela.height;
	}

	public static double getWidescreenAspectRatio() {
		return 16.0 / 9.0;
	}

	public static void showWaitCursor() {
		setCursor(Cursor.WAIT_CURSOR);
	}

	public static void restoreCursor() {
		setCursor(Cursor.DEFAULT_CURSOR);
	}

	private static void setCursor(int tipo) {
		// Does nothing before the main window has been built.
		if (MainWindow.getFrame() != null) {
			MainWindow.getFrame().setCursor(Cursor.getPredefinedCursor(tipo));
		}
	}

	public static ImageIcon loadIcon(String caminho) {
		return new ImageIcon(UiUtil.class.getResource(caminho));
	}

	public static void showErrorMessage(Component janela, String mensagem) {
		// A null janela centers the dialog on the screen, through JOptionPane's default frame.
		JOptionPane.showMessageDialog(janela, mensagem, "Erro", JOptionPane.ERROR_MESSAGE);
	}

	/** Shows the text of the message key over the main window. */
	public static void showMessage(String chave) {
		// Blocks until the user closes the dialog.
		JOptionPane.showMessageDialog(MainWindow.getFrame(), MensagemUtil.getMensagem(chave));
	}
}
