/*
 * Shared, mutable display settings held in static fields.
 */
package classes;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/** The program's display settings. */
public final class AppSettings {
	/**
	 * An empty border: 1 pixel above and below, 4 to the left and right.
	 */
	public static Border cellBorder = BorderFactory.createEmptyBorder(1, 4, 1, 4);
	/** Shows the DARF's payment date field, filled with today. */
	public static boolean showPaymentDate = false;
}
