/*
 * Exposes Adad interstitials to B4A: PrepareInterstitialAd asks Adad to ready one, and
 * ShowFullScreenAd shows it in the B4A context.
 */
package ir.talsazo.libs.adad;

import anywheresoftware.b4a.BA;

import ir.adad.client.Adad;

@BA.ShortName("BSFullScreenAd")
public class BSFSA {
	public void Initialize(BA ba){}
	
	public void PrepareInterstitialAd()
	{
		Adad.prepareInterstitialAd();
	}

	
	public void ShowFullScreenAd(BA Ba)
	{
		Adad.showInterstitialAd(Ba.context);
	}
}
