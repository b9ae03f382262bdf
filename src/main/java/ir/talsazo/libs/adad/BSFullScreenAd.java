/*
 * Empty class hidden from B4A that holds only a public no-argument constructor.
 */
package ir.talsazo.libs.adad;

import anywheresoftware.b4a.BA;

@BA.Hide
public class BSFullScreenAd {
	public BSFullScreenAd(){}
}
