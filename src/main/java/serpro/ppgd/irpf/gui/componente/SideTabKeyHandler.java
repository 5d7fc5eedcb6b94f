/*
 * Lets the keyboard do what a click does: Enter on a SideTab goes through the same ativar path as
 * a mouse click and passes on the Ctrl state.
 */
package serpro.ppgd.irpf.gui.componente;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Enter activates the tab, telling it whether Ctrl is held. */
final class SideTabKeyHandler extends KeyAdapter {
	private final SideTab aba;

	SideTabKeyHandler(SideTab aba) {
		this.aba = aba;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		// Every other key is ignored, and KeyAdapter leaves typed and released events empty.
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			SideTabMouseHandler.ativar(aba, e.isControlDown());
		}
	}
}
