/*
 * Android service that takes a push intent, parses its JSON payload, downloads an icon and then a
 * banner over HTTP, and opens pushactivity once both are in static fields. Intents reach it
 * directly or through the nested receiver. onStartCommand passes the intent to handleStart, which
 * raises service_start, and that routes the c2dm RECEIVE action to _message_arrived. The downloads
 * run in a chain: the icon job's completion in _jobdone starts the banner job, and the banner
 * job's completion fills the title, intent and market fields and starts the activity. The last
 * message handled is kept in preferences under get_push so repeats are skipped.
 */
package amin.dastanhosein.ir;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class pushejsonservice extends  android.app.Service{
	/**
	 * Forwards any broadcast it receives to this service, packing the original intent as the
	 * b4a_internal_intent extra so handleStart can unwrap it.
	 */
	public static class pushejsonservice_BR extends android.content.BroadcastReceiver {
		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			android.content.Intent in = new android.content.Intent(context, pushejsonservice.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; _jobdone reads it to reach pushactivity.
     */
    static pushejsonservice mostCurrent;
	/**
	 * Runtime context shared by every static member. It is built only while null, so it survives
	 * later service restarts in the same process.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return pushejsonservice.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
        // One-time process setup: the main module's initializeProcessGlobals runs before the event
        // subs are loaded. Any reflection failure is rethrown unchecked and aborts creation.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "amin.dastanhosein.ir", "amin.dastanhosein.ir.pushejsonservice");
            if (BA.isShellModeRuntimeCheck(processBA)) 
                    processBA.raiseEvent2(null, true, "SHELL", false);
		    try {
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "amin.dastanhosein.ir.pushejsonservice", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When startFromServiceCreate returns false, service_create is not raised here; the
        // deferred Runnable in onStartCommand raises it later, just before handling the start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("** Service (pushejsonservice) Create **");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);

	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Delegates the legacy start callback so both paths share one handling; flags and startId
		// are passed as 0.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the starter helper is not ready, the start is parked in waitForLayout, which raises
    	// service_create and then handleStart when run. The intent is final so the Runnable can
    	// capture it for that later call.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA)) {
			handleStart(intent);
		} else {
            ServiceHelper.StarterHelper.waitForLayout = new Runnable() {
				public void run() {
				    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (pushejsonservice) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
				}
			};
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// With START_NOT_STICKY, Android does not recreate the service with a null intent after
		// killing it.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (pushejsonservice) Start **");
    	// Looks up the sub by name in the table loaded in onCreate; if it is absent, nothing is
    	// raised. A sub that takes parameters gets the wrapped intent, preferring the forwarded
    	// b4a_internal_intent extra over the start intent itself; a null intent leaves the wrapper
    	// empty.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
    			if (intent != null) {
                    if (intent.hasExtra("b4a_internal_intent"))
                        iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
                    else
				        iw.setObject(intent);
                }
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		BA.LogInfo("** Service (pushejsonservice) Destroy **");
    	// service_destroy is raised before service and mostCurrent are cleared, so the handler can
    	// still use them.
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means clients cannot bind to this service.
		return null;
	}public static co.ronash.pushe.wrapper.PusheWrapper.PusheB4AUtil _pusheutil = null;
public static anywheresoftware.b4a.samples.httputils2.httpjob _banner_downloader = null;
public static anywheresoftware.b4a.samples.httputils2.httpjob _icon_downloader = null;
public static String _pushtitle = "";
public static String _pushmessage = "";
public static String _market_intent = "";
public static String _market_name = "";
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bannerbitmap = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _iconbitmap = null;
/**
 * In preferences, get_push holds the text of the last message handled, or "error" after a failed
 * download.
 */
public static anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _save_push = null;
/**
 * Holds the JSON object parsed by _message_arrived; _jobdone later reads banner_link, title,
 * intent and market from it.
 */
public static anywheresoftware.b4a.objects.collections.Map _pushdata = null;
public static anywheresoftware.b4a.phone.PhoneEvents _phone = null;
public anywheresoftware.b4a.keywords.Common common = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public amin.dastanhosein.ir.main _main = null;
public amin.dastanhosein.ir.m10 _m10 = null;
public amin.dastanhosein.ir.m20 _m20 = null;
public amin.dastanhosein.ir.mfavorite _mfavorite = null;
public amin.dastanhosein.ir.msetting _msetting = null;
public amin.dastanhosein.ir.sliding_activity _sliding_activity = null;
public amin.dastanhosein.ir.check_notification _check_notification = null;
public amin.dastanhosein.ir.pushactivity _pushactivity = null;
/**
 * Shared completion handler for both download jobs, chosen by job name. A successful icon job
 * keeps the icon bitmap and starts the banner download from banner_link. A successful banner job
 * copies title, intent and market, keeps the banner bitmap and opens pushactivity. A failed job
 * sets get_push to "error", so a later arrival of the same message no longer matches and is
 * downloaded again. The job is released in every case.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
if (_job._success /*boolean*/ ) { 
if ((_job._jobname /*String*/ ).equals("icon_downloader")) { 
_banner_downloader._initialize(processBA,"banner_downloader",getObject());
_banner_downloader._download /*String*/ (BA.ObjectToString(_pushdata.Get("banner_link")));
_iconbitmap = _icon_downloader._getbitmap /*anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper*/ ();
 }else if((_job._jobname /*String*/ ).equals("banner_downloader")) { 
_pushtitle = BA.ObjectToString(_pushdata.Get("title"));
_market_intent = BA.ObjectToString(_pushdata.Get("intent"));
_market_name = BA.ObjectToString(_pushdata.Get("market"));
_bannerbitmap = _banner_downloader._getbitmap /*anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper*/ ();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._pushactivity.getObject());
 };
 }else {
_save_push.SetString("get_push","error");
 };
_job._release /*String*/ ();
return "";
}
/**
 * Pulls the JSON text out of the push intent; an empty string means there is no payload, and
 * nothing happens. The parsed object replaces _pushdata and its message text is compared with
 * get_push before the icon download starts. Any parse or download-start error is recorded as the
 * last exception, and the icon job is released.
 */
public static String  _message_arrived(anywheresoftware.b4a.objects.IntentWrapper _intent1) throws Exception{
String _json = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
_json = _pusheutil.getPusheJsonMsg(_intent1.getObject());
if ((_json).equals("") == false) { 
try { 
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_json);
_pushdata = _parser.NextObject();
_pushmessage = BA.ObjectToString(_pushdata.Get("message"));
// only download when this message differs from the last one stored
if ((_save_push.GetString("get_push")).equals(_pushmessage) == false) { 
// get_push is stored before the download finishes, so a repeat of this message is skipped even
// while the download is still running; only a failure in _jobdone resets it.
_save_push.SetString("get_push",_pushmessage);
_icon_downloader._initialize(processBA,"icon_downloader",getObject());
_icon_downloader._download /*String*/ (BA.ObjectToString(_pushdata.Get("icon_link")));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_icon_downloader._release /*String*/ ();
 };
 };
return "";
}
/**
 * Creates the shared objects and empty strings, so the static fields are non-null before the push
 * handlers use them.
 */
public static String  _process_globals() throws Exception{
_pusheutil = new co.ronash.pushe.wrapper.PusheWrapper.PusheB4AUtil();
_banner_downloader = new anywheresoftware.b4a.samples.httputils2.httpjob();
_icon_downloader = new anywheresoftware.b4a.samples.httputils2.httpjob();
_pushtitle = "";
_pushmessage = "";
_market_intent = "";
_market_name = "";
_bannerbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_iconbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_save_push = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
_pushdata = new anywheresoftware.b4a.objects.collections.Map();
_phone = new anywheresoftware.b4a.phone.PhoneEvents();
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Each start reinitializes the phone-events object. switchObjectToInt returns 0 only when the
 * action equals the c2dm RECEIVE string, which sends the intent to _message_arrived; other actions
 * fall through with no effect.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
_phone.Initialize(processBA,"Phone");
switch (BA.switchObjectToInt(_startingintent.getAction(),"com.google.android.c2dm.intent.RECEIVE")) {
case 0: {
_message_arrived(_startingintent);
 break; }
}
;
return "";
}
}
