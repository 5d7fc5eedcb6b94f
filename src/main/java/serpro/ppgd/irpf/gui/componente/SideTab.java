/*
 * Builds a focusable navigation label whose text is wrapped into HTML lines and which carries an
 * Action that runs when the tab is activated. The public constructors chain down to one private
 * constructor, which sets the look and attaches focus, mouse and key handlers that are each given
 * this tab; the other constructors only store the action or the wide flag. activate and
 * performAction run the action under a wait cursor. setSelected swaps the background, and the
 * visited flag is only stored for callers.
 */
package serpro.ppgd.irpf.gui.componente;

import classes.NamedAction;
import classes.UiUtil;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.border.Border;

import serpro.ppgd.infraestrutura.util.FontesUtil;
import serpro.ppgd.negocio.util.UtilitariosString;

/**
 * Aba de navegação que normalmente é colocada no lado esquerdo da tela. Cada
 * aba é algo semelhante ao item de um menu, e é associada a uma
 * javax.swing.Action que será disparada quando seu item correspondente for
 * selecionado.
 * 
 */

public final class SideTab extends JLabel {

	private static final long serialVersionUID = 1L;
	public static final Color DEFAULT_BACKGROUND = new Color(245, 249, 252);
	/**
	 * Background shown while setSelected(true) is in effect.
	 */
	private static Color selectedBackground = new Color(207, 235, 250);
	protected static final Border grayBorder = new PartialLineBorder(Color.gray,1,1,1);
	protected static final Border emptyBorder = BorderFactory.createEmptyBorder(1, 1, 1, 1);
	private Action action;
	private boolean selected;
	boolean wide;
	private boolean visited = false;
	/**
	 * Characters per line before the label text is wrapped; because it is static, it is fixed once
	 * for every tab when the class loads.
	 */
	private static int wrapWidth = 50;
	
	static {
		// Screens narrower than widescreen wrap at 42 characters instead of 50.
		if (UiUtil.getScreenAspectRatio() < UiUtil.getWidescreenAspectRatio()) {
			System.out.println("Proporcao da tela eh menor que 16:9, reduzindo aba lateral...");
			wrapWidth = 42;
		}
	}

	public SideTab(String name, String label, Icon icon, boolean wide) {
		// The wide flag is assigned only after the chained constructors have finished.
		this(name, label, icon, JLabel.LEFT);
		this.wide = wide;
	}
	
	/**
	 * The first argument becomes both the shown text and the component name; the second only names
	 * the NamedAction created here.
	 */
	private SideTab(String name, String label, Icon icon, int alignment) {
		this(name, icon, alignment);
		this.action = new NamedAction(label);
	}

	public SideTab(String label, Action action, Icon icon) {
		this(label, action, icon, JLabel.LEFT);
	}
	
	public SideTab(String label, Action action, Icon icon, boolean wide) {
		this(label, action, icon, JLabel.LEFT);
		this.wide = wide;
	}
		
	private SideTab(String label, Action action, Icon icon, int alignment) {
		this(label, icon, alignment);
		this.action = action;
	}

	private SideTab(String label, Icon icon, int alignment) {
		// The text is broken with <BR> every wrapWidth characters and turned into HTML. setName
		// keeps the unwrapped label, so getName and the action command carry the plain text.
		super(UtilitariosString.strToHtml(UtilitariosString.insereQuebraDeLinha(label, wrapWidth, "<BR>")), icon, alignment); //$NON-NLS-1$
		this.setName(label);

		this.setFocusable(true);
		this.setOpaque(true);
		this.setBackground(SideTab.DEFAULT_BACKGROUND);
		this.setBorder(SideTab.emptyBorder);
		this.setFont(FontesUtil.FONTE_MENOR);
		this.setForeground(new Color(1, 62, 96));
		this.addFocusListener(new SideTabFocusHandler(this));
		this.addMouseListener(new SideTabMouseHandler(this));
		this.addKeyListener(new SideTabKeyHandler(this));
	}

	/**
	 * Força a ativação (disparo da ação correspondente) desta <code>SideTab</code>.
	 */
	public final void activate(boolean ctrlDown) {
		// Focus is requested first so the tab whose action fires also holds focus.
		requestFocusInWindow();
		int modifiers = 0;
		if (ctrlDown) {
			// CTRL_MASK tells the action, through getModifiers(), that Ctrl was held.
			modifiers = ActionEvent.CTRL_MASK;
		}
		performAction(new ActionEvent(this, 0, this.getName(), modifiers));
	}

	/**
	 * Executa a açao associada a esta guia.
	 * 
	 * @param event
	 */
	public final void performAction(ActionEvent event) {
		// A null action or a disabled tab makes this a no-op. A null event is replaced by one
		// whose command is the tab's name and which has no modifiers.
		if (action != null && this.isEnabled()) {
			ActionEvent e = event;
			if (e == null) {
				e = new ActionEvent(this, 0, this.getName());
			}
			UiUtil.showWaitCursor();
			action.actionPerformed(e);
			UiUtil.restoreCursor();
		}
	}

	public final boolean isSelected() {
		return this.selected;
	}

	public final void setSelected(boolean selected) {
		this.selected = selected;
		if (selected) {
			this.setBackground(SideTab.selectedBackground);
		} else {
			this.setBackground(SideTab.DEFAULT_BACKGROUND);
		}
	}

	public final String getActionName() {
		String actionName = "";
		// Only a NamedAction yields a name; any other action, or none, yields the empty string.
		if (action instanceof NamedAction) {
			NamedAction n = (NamedAction) action;
			actionName = n.getActionName();
		}
		return actionName;
	}
	
	public final Action getAction() {
		return action;
	}

	public final boolean isVisited() {
		return visited;
	}

	public final void markVisited(boolean visited) {
		this.visited = visited;
	}

}
