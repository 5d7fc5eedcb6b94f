/*
 * Swaps a SideTab's border as focus comes and goes, using the two borders kept as static fields on
 * SideTab, so every tab shares the same instances.
 */
package serpro.ppgd.irpf.gui.componente;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/** A focused tab shows the gray border. */
final class SideTabFocusHandler implements FocusListener {
	private final SideTab aba;

	SideTabFocusHandler(SideTab aba) {
		this.aba = aba;
	}

	@Override
	public void focusGained(FocusEvent e) {
		aba.setBorder(SideTab.grayBorder);
	}

	@Override
	public void focusLost(FocusEvent e) {
		// Focus loss puts back the empty border, so the gray outline shows only while the tab
		// holds focus.
		aba.setBorder(SideTab.emptyBorder);
	}
}
