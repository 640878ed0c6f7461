/*
 * Callback that delivers any object together with an integer action code.
 */
package app.network;

public interface ItemActionListener {
	public void onItemAction(Object taskObject, int action);
}
