package com.cyletro.lib.function.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.calvetec.views.R;
import com.cyletro.lib.function.util.Logger;

import java.util.Random;

/**
 * Rotates banners across four networks. One network is current at a time, and each failure loads
 * the next one, up to maxAdShowCount retries per round.
 */
public final class AdManager extends AdBase {

	// msg handler
	protected Handler handler;

	// state
	private boolean hasInternet;

    private byte maxAdShowCount = 8; // max number of fallback loads after failed ads before giving up
    private byte adShowCount; // number of fallback loads since the last reset
	private boolean adsRemoved;
	/**
	 * These fields are static, so they are shared by every AdManager and are also written by the
	 * banner and listener classes.
	 */
	protected static boolean adClicked;
	private Activity activity;
	private View rootView;
	protected static byte currentAdType;
	private double admobWeight;
	private double bravoTraWeight;
	private double millenniaWeight;
	private double mobclixWeight;
	boolean adShowing;
	AdMobBanner admobBanner;
	BravoTraBannerAd bravoTraBanner;
	MillenniaBanner millenniaBanner;
	MobclixBanner mobclixBanner;

	AdCallback listener;

	public AdManager(Activity activity) {
		this(activity, (byte) 0);
	}
	
	// detect internet and only trigger if internet is on
	private AdManager(Activity activity, byte dummy) {
		handler = new AdHandler(this);
		this.activity = activity;
		this.rootView = null;
		// Both start true, so the first resumeAds with a connection starts a rotation.
		this.adsRemoved = true;
		adClicked = true;

		// internet connectivity status
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connectivity is checked only here. Without a connection at construction time,
        // showRandomAd, pauseAds and resumeAds do nothing for the life of this object.
        if (cm.getActiveNetworkInfo() != null &&
        	cm.getActiveNetworkInfo().isAvailable() &&
        	cm.getActiveNetworkInfo().isConnected()){
        	hasInternet = true;
        } else {
            Logger.log("Internet Connection Not Present");
        	hasInternet = false;
        }

        adShowing = false;

    	// adMob
    	admobBanner = new AdMobBanner(activity, handler);
    	// bravoTra
    	bravoTraBanner = new BravoTraBannerAd(activity, handler);
    	// mobclix
    	mobclixBanner = new MobclixBanner(activity, handler);
    	// millenia
    	millenniaBanner = new MillenniaBanner(activity, handler);
	}
	
	// ------------------
	// Show Ad
	// ------------------
	
	/* show next ad on failed to receive ad */
	void showNextAd(boolean fromStart) {

		boolean shouldContinue = false;
		// A retry after a failure increments the count. With maxAdShowCount 8, failures 1 to 8
		// each load another network and the 9th stops. A fresh start resets the count to 0.
		if (!fromStart) {
            adShowCount++;
            Logger.log("adShowCount: " + adShowCount);
			// if still within range
	        if (adShowCount <= maxAdShowCount) {
	        	shouldContinue = true;
	        }else {
	            Logger.log("adShowCount: Stop");
	        }
	        if (!shouldContinue) {
	        	// stop trying 
				if (adsRemoved) {
					Logger.log("isRemoved: " + adsRemoved + ", removeAllAds()");
					removeAllAds();
				}        	
				return;
	        }
		} else {
			adShowCount = 0;
		}
		
		// Loads the network after the current one: 1 leads to BravoTra, 2 to Millennial, 3 to
		// Mobclix, 4 to AdMob. Type 0 loads nothing.
		switch (currentAdType) {
		case 1:
			bravoTraBanner.loadBanner();
			break;
		case 2:
			millenniaBanner.loadAd();
			break;
		case 3:
			mobclixBanner.loadAd();
			break;
		case 4:
			admobBanner.loadAd();
			break;
		}
	}

	// ------------------
	// Remove all Ads
	// ------------------

    private void removeAllAds() {
		admobBanner.hide();
		bravoTraBanner.hide();
		millenniaBanner.hide();
		mobclixBanner.hide();
		// 0 matches no case in showNextAd, so nothing further loads until a banner sets the type
		// again.
		currentAdType = 0;
		adShowing = false;
	}

    // ------------------
  	// Weights to show ad
  	// ------------------
  	public final void setWeights() {
        // These are cumulative thresholds on a draw in [0,1). For example, 0.31 is not below 0.30
        // but is below 0.33, so BravoTra loads. Before this method is called, all weights are 0 and
        // every draw falls through to the final else.
        this.admobWeight = 0.3; 		// 30%
        this.bravoTraWeight = 0.03;		// 3%
        this.millenniaWeight = 0;		// 0%
        this.mobclixWeight = 0.67;		// 67%
  	}

  	// ------------------
  	// Listener
  	// ------------------
  	public final void setListener(AdCallback listener) {
  		this.listener = listener;
  	}

	// --------------------
	// Ad Manager settings
	// --------------------

	// set ids
	public final void setAdUnitIds(String admobId, String bravoTraId, String millenniaId) {
		// Mobclix is given no unit id here.
		admobBanner.setAdUnitId(admobId);
		bravoTraBanner.setAdUnitId(bravoTraId);
		millenniaBanner.setAdUnitId(millenniaId);
	}

	// enable banners
	public final void enableBanners() {
		admobBanner.enabled = true;
		bravoTraBanner.enabled = true;
		// Millennial stays off. Loading it reports failure at once, and the rotation moves on to
		// Mobclix.
		millenniaBanner.enabled = false;
		mobclixBanner.enabled = true;
	}

	// attach banner layouts
	public final void attachContainers() {
		// layout bottom
		if (rootView!=null) {
			// Uses rootView when it is set, otherwise the activity's layout. Each container id
			// must exist in the layout that is used.
			admobBanner.setContainer((LinearLayout) rootView.findViewById(R.id.adLayoutAdMob));
			bravoTraBanner.setContainer((LinearLayout) rootView.findViewById(R.id.adLayoutBravoTra));
			millenniaBanner.setContainer((LinearLayout) rootView.findViewById(R.id.adLayoutMillenia));
			mobclixBanner.setContainer((LinearLayout) rootView.findViewById(R.id.adLayoutMobclix));
		} else {
			admobBanner.setContainer((LinearLayout) activity.findViewById(R.id.adLayoutAdMob));
			bravoTraBanner.setContainer((LinearLayout) activity.findViewById(R.id.adLayoutBravoTra));
			millenniaBanner.setContainer((LinearLayout) activity.findViewById(R.id.adLayoutMillenia));
			mobclixBanner.setContainer((LinearLayout) activity.findViewById(R.id.adLayoutMobclix));
		}		
	}

	// -------------
	// show any
	// -------------
	public final void showRandomAd() {
        if (hasInternet) {
			// Resets retries and hides every container before choosing a network.
			adShowCount = 0;

			removeAllAds();

			// create ad randomly
			double percentage = new Random().nextDouble();
			Logger.log("percentage random = " + percentage + "%");
			// A draw at or above the summed weights, whether from rounding or unset weights, falls
			// through to the AdMob branch.
			if (percentage < admobWeight && currentAdType != 1){
	            admobBanner.loadAd();
	        } else if (
	        		percentage < admobWeight + bravoTraWeight
	        		&& currentAdType != 2
	        		) {
	        	bravoTraBanner.loadBanner();
	        } else if (
	        		percentage < admobWeight + bravoTraWeight + millenniaWeight
	        		&& currentAdType != 3
	        		) {
	        	millenniaBanner.loadAd();
	        } else if (
	        		percentage < admobWeight + bravoTraWeight + millenniaWeight + mobclixWeight
	        		&& currentAdType != 4
	        		) {
	        	mobclixBanner.loadAd();
	        /* fall back to AdMob if none of the above matched */
	        } else {
	        	admobBanner.loadAd();
	        }
        }
	}

	public final void pauseAds() {
        if (hasInternet) {
			try {
				// Acts only on the current network. Several of these calls reach a static view,
				// and exceptions such as one from a never-created view are logged and swallowed.
				switch(currentAdType) {
				case 1:
					// adMob
					AdMobBanner.stopAd();
					break;
				case 2:
					// bravoTra
					BravoTraBannerAd.pause();
					break;
				case 3:
					// millenia
					MillenniaBanner.pause();
					break;
				case 4:
					// mobclix
					mobclixBanner.pause();
					break;
				}
			} catch (Exception e) {
				Logger.logException(e);
			}
        }
	}

	public final void resumeAds() {
        if (hasInternet) {
			try {
				switch(currentAdType) {
				case 1:
					// adMob
					AdMobBanner.startAnimation();
					break;
				case 2:
					// bravoTra
					BravoTraBannerAd.resume();
					break;
				case 3:
					// millenia
					MillenniaBanner.resume();
					break;
				case 4:
					// mobclix
					mobclixBanner.resume();
					break;
				}
			} catch (Exception e) {
				Logger.logException(e);
			}
			// re-show only if an ad was clicked
			if (adClicked) {
				adsRemoved = false;
				showNextAd(true);
			}
		}
	}

	public final void destroyAds() {
		// Destroys only the AdMob and Mobclix views. Any exception, including one from a view that
		// was never created, is ignored.
		try {
			// adMob
			AdMobBanner.destroyAd();
			// mobclix
			MobclixBanner.destroy();
		} catch (Exception e) {
			// do nothing
		}
	}

	
}
