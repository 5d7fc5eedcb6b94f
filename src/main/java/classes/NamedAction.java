/*
 * A Swing action whose name is both its shown text and the card it selects in MainWindow.
 */
package classes;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import serpro.ppgd.irpf.gui.MainWindow;

/** Action that shows the main window's screen of its name. */
public final class NamedAction extends AbstractAction {
	private static final long serialVersionUID = 1L;
	private final String actionName;

	public NamedAction(String actionName) {
		super(actionName);
		this.actionName = actionName;
	}

	public String getActionName() {
		return actionName;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// A name with no matching card leaves the screen unchanged.
		MainWindow.mostrarTela(actionName);
	}
}
