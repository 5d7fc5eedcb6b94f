/*
 * Activates a SideTab when it is clicked. The static ativar also serves the Enter key handler, so
 * clicks and keys select and activate tabs in exactly the same steps.
 */
package serpro.ppgd.irpf.gui.componente;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A click activates the tab, telling it whether Ctrl is held. */
final class SideTabMouseHandler extends MouseAdapter {
	private final SideTab aba;

	SideTabMouseHandler(SideTab aba) {
		this.aba = aba;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		ativar(aba, e.isControlDown());
	}

	/** Selects the enabled tab and marks it visited, deselects its sibling tabs, then activates it. */
	static void ativar(SideTab aba, boolean ctrlDown) {
		if (!aba.isEnabled()) {
			return;
		}
		// The tab must already sit in a container, because getParent() is used without a null
		// check. Siblings that are not SideTabs are left as they are.
		for (Component irmao : aba.getParent().getComponents()) {
			if (irmao instanceof SideTab) {
				((SideTab) irmao).setSelected(irmao == aba);
			}
		}
		// The tab is selected and marked visited before activate runs, so the action already sees
		// that state.
		aba.markVisited(true);
		aba.activate(ctrlDown);
	}
}
