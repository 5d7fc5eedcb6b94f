// Stand-in for the unavailable PPGD framework (see README).
package serpro.ppgd.negocio;

/** Stand-in for the PPGD framework's observer of an Informacao's changes. */
public abstract class Observador {

	public abstract void notifica(Object origem, String evento, Object oldValue, Object newValue);
}
