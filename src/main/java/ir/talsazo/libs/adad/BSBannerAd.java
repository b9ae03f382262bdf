/*
 * Wraps the Adad banner for B4A code. AddBanner puts a new Banner in a LinearLayout that centers
 * it and fills the given panel. DisableBannerAds and EnableBannerAds switch banner ads off and on
 * through the static Adad calls.
 */
package ir.talsazo.libs.adad;

import android.view.Gravity;
import android.widget.LinearLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

import ir.adad.client.Adad;
import ir.adad.client.Banner;

@BA.Version(0.41f)
@BA.Author(value = "Alex Morgan")
@BA.ShortName("BSBannerAd")
public class BSBannerAd {
	
	public void Initialize()
	{
		
	}
	
	public void AddBanner(anywheresoftware.b4a.BA Ba, anywheresoftware.b4a.objects.PanelWrapper panel)
	{
			Banner banner = new Banner(Ba.context);
	        LinearLayout wrapper = new LinearLayout(Ba.context);
	        wrapper.setGravity(Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL);
	        wrapper.addView(banner);
	        panel.AddView(wrapper, 0, 0, panel.getWidth(), panel.getHeight());
	}
	
	public void DisableBannerAds()
	{
		Adad.disableBannerAds();
	}
	
	public void EnableBannerAds()
	{
		Adad.enableBannerAds();
	}
}
