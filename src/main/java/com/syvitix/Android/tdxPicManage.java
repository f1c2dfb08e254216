/*
 * Loads and caches bitmaps by picture name from three sources: the app's drawable resources, asset
 * folders under tdxCfg/respic, and a picture folder in the user data path. LoadSdcardPictureInfo
 * must run first; it scans asset folders chosen by pad or phone style and by screen mode, then the
 * user folder, and records each name's folder in imagePath and its source code in imageType. The
 * getters read a soft-referenced bitmap from imageCache. On a miss, or after the collector has
 * cleared it, they reload through the loader that imageType names and cache the result. Failure
 * paths return the shared default bitmap instead of null.
 */
package com.syvitix.Android;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import com.CalbeTor.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class tdxPicManage {
	// 图片加载目录管理表
	public final static String TDXPICMAN_SCALINGFOLDER	= "allmode";		// "通用图片目录"
	public final static String TDXPICMAN_MMODEFOLDER	= "mmode";			// "标清手机屏资源目录"
	public final static String TDXPICMAN_SMODEFOLDER 	= "smode";			// "小屏手机屏资源目录"
	public final static String TDXPICMAN_LMODEFOLDER	= "lmode";			// "高清手机屏资源目录"
	public final static String TDXPICMAN_HMODEFOLDER	= "hmode";			// "超清手机屏资源目录"
	public final static String TDXPICMAN_PHOMEFOLDER	= "phone";			// "通用手机资源目录"
	public final static String TDXPICMAN_PADFOLDER		= "pad";			// "通用pad图片资源目录"

	// 图片加载方式
	public final static int TDXPICMAN_RESPIC 		= 1;				// "加载资源文件(/res)"
	/**
	 * Source codes stored in imageType; the getters switch on them to pick which loader reloads a
	 * picture whose cached bitmap is absent or has been cleared.
	 */
	public final static int TDXPICMAN_SDCARDPIC 	= 2;				// "加载SDCARD"
	public final static int TDXPICMAN_ASSETPIC 		= 3;				// "加载Assets"
	
	/**
	 * Picture names used as keys into imagePath, imageType and imageCache; the folder scans
	 * register file names without the extension, and nine-patch files such as x.9.png under x.9,
	 * so a name resolves only if a file with that base name was found.
	 */
	public final static String 		PICN_WELCOME				= "welcome";
	public final static String 		PICN_BTN_SC_N				= "btn_sc";
	public final static String 		PICN_BTN_SC_P				= "btn_sc_p";
	public final static String 		PICN_BTN_ZX 				= "btn_xz";
	public final static String 		PICN_BTN_JYTIMESET 			= "btn_jytimeset";
	public final static String 		PICN_BTN_JYTIMESET_P 		= "btn_jytimeset_p";
	public final static String 		PICN_BTN_ZXG_DEL 			= "btn_zxg_del";
	public final static String 		PICN_BTN_CLOSE_NORMAL 		= "btn_close";
	public final static String 		PICN_BTN_CLOSE_PRESSED 		= "btn_close_p";
	public final static String 		PICN_JYSECMENU 				= "bkg_secjymenu";
	public final static String 		PICN_BKG_ZXMENU 			= "bkg_zx_menu";
	public final static String 		PICN_CURB_BGK 				= "curb_bgk";
	public final static String 		PICN_ZXMENU_NORMAL 			= "bkg_zxtab_unsel";
	public final static String 		PICN_ZXMENU_PRESSED 		= "bkg_zxtab_sel";
	public final static String 		PICN_EDITFOUCS 				= "editbox_focus";
	public final static String 		PICN_EDITNORMAL 			= "editbox_normal";
	public final static String 		PICN_BTN_CHECK_ON 			= "btn_check_on";
	public final static String 		PICN_BTN_CHECK_OFF 			= "btn_check_off";
	public final static String 		PICN_BTN_RADIO_ON 			= "btn_radio_on";
	public final static String 		PICN_BTN_RADIO_OFF 			= "btn_radio_off";
	public final static String 		PICN_BKG_TEXT_REAL 			= "bkg_text_real";
	public final static String 		PICN_COMMBOXBKG 			= "commbox";
	public final static String 		PICN_COMMBOXBKG_P 			= "commbox_p";
	public final static String 		PICN_BKG_LABEL_TEXT 		= "bkg_label_text";
	public final static String 		PICN_ZXG_ADJUST 			= "zxg_adjust";
	public final static String 		PICN_TABSDMC_FOCUS 			= "tabsdmc_focus";
	public final static String 		PICN_TABSDMC_PRESS 			= "tabsdmc_press";
	public final static String 		PICN_TABSDMR_FOCUS 			= "tabsdmr_focus";
	public final static String 		PICN_TABSDMR_PRESS 			= "tabsdmr_press";
	public final static String 		PICN_TABSELBKG 				= "bkg_syzx_sel";
	public final static String 		PICN_PHDOWNBKG 				= "bkg_ph_down";
	public final static String 		PICN_PHUPBKG 				= "bkg_ph_up";
	public final static String 		PICN_PHLEVELBKG 			= "bkg_ph_level";
	public final static String 		PICN_PMDLISTBKG 			= "bkg_pmdlist";
	public final static String 		PICN_TITLEBARBKG 			= "bkg_topbar";
	public final static String 		PICN_TOOLBARBKG 			= "toolbar_bkg";
	public final static String 		PICN_BOTTOMBAR 				= "bkg_bottombar";
	public final static String 		PICN_DEFAULTBKG 			= "bkg_defualt";
	public final static String 		PICN_BACK 					= "btn_topbar_back";
	public final static String 		PICN_BACK_PRESSED 			= "btn_topbar_back_p";
	public final static String 		PICN_BACK_HOMEZS 			= "bkg_home_zs";
	public final static String 		PICN_BTNFIND_PRESSED 		= "btn_topbar_find_p";
	public final static String 		PICN_BTNFIND_NORMAL 		= "btn_topbar_find";
	public final static String 		PICN_BTNMSG_NORMAL 			= "btn_topbar_msg";
	public final static String 		PICN_BTNF10_PRESSED			= "btn_topbar_f10_p";
	public final static String 		PICN_BTNF10					= "btn_topbar_f10";
	public final static String 		PICN_BTNMSG_PRESSED 		= "btn_topbar_msg_p";
	public final static String 		PICN_BTN_ZXGSC				= "btn_topbar_zxgsc";
	public final static String 		PICN_BTN_ZXGSC_P			= "btn_topbar_zxgsc_p";
	public final static String 		PICN_BTN_ZXGXZ				= "btn_topbar_zxgxz";
	public final static String 		PICN_BTN_ZXGXZ_P			= "btn_topbar_zxgxz_p";
	public final static String 		PICN_BTNADDZXG				= "btn_topbar_zxgadd";
	public final static String 		PICN_BTNADDZXG_PRESSED		= "btn_topbar_zxgadd_p";
	public final static String 		PICN_BTNDELZXG				= "btn_topbar_zxgdel";
	public final static String 		PICN_BTNDELZXG_PRESSED		= "btn_topbar_zxgdel_p";
	public final static String 		PICN_CDJY 					= "btn_bottombar_jy";
	public final static String 		PICN_CDJY_PRESSED 			= "btn_bottombar_jy_p";
	public final static String 		PICN_CDPH					= "btn_bottombar_ph";
	public final static String 		PICN_CDPH_PRESSED			= "btn_bottombar_ph_p";
	public final static String 		PICN_CDSY 					= "btn_bottombar_sy";
	public final static String 		PICN_CDSY_PRESSED 			= "btn_bottombar_sy_p";
	public final static String 		PICN_CDZX 					= "btn_bottombar_zx";
	public final static String 		PICN_CDZX_PRESSED 			= "btn_bottombar_zx_p";
	public final static String 		PICN_CDZXG					= "btn_bottombar_zxg";
	public final static String 		PICN_CDZXG_PRESSED			= "btn_bottombar_zxg_p";
	public final static String 		PICN_LEFT_PRESSED 			= "left_pressed";
	public final static String 		PICN_LEFT_NORMAL 			= "left_normal";
	public final static String 		PICN_NEXT_PRESSED 			= "next_pressed";
	public final static String 		PICN_NEXT_NORMAL 			= "next_normal";
	public final static String 		PICN_BUTTON_PRESSED 		= "textbutton_p";
	public final static String 		PICN_BUTTON_NORMAL 			= "textbutton";
	public final static String 		PICN_SLIP_BKG 				= "bkg_slip";
	public final static String 		PICN_SLIP_ON 				= "bkg_slipon";
	public final static String 		PICN_SLIP_OFF  				= "bkg_slipoff";
	public final static String 		PICN_HQ_TITLE_BKG 			= "bkg_hq_title";
	public final static String 		PICN_VIEW_FLAG_BKG			= "img_pagenum";
	public final static String 		PICN_PRE_PRESSED 			= "pre_pressed";
	public final static String 		PICN_PRE_NORMAL 			= "pre_normal";
	public final static String 		PICN_TOP_LOGO 				= "top_logo";
	public final static String 		PICN_DELETE_NORMAL 			= "delete_normal";
	public final static String 		PICN_DELETE_PRESS 			= "delete_press";
	public final static String 		PICN_ADDBTN_NORMAL 			= "addbtn_normal";
	public final static String 		PICN_MARQUEEBKG 			= "bkg_marquess";
	public final static String 		PICN_HQ_FLAG 	  			= "img_hq_flag";
	public final static String 		PICN_HQDOWN 	  			= "img_hq_down";
	public final static String 		PICN_HQUP 	  				= "img_hq_up";
	public final static String 		PICN_MINE 	  				= "img_fst_xxdl";
	public final static String 		PICN_SEPLINE 	 			= "img_fgx_h";
	public final static String 		PICN_SYHQ_FGX 	 			= "img_syhq_fgx";
	public final static String 		PICN_SYHQ_BKG 	 			= "bkg_syhq";
	public final static String 		PICN_FIXLISTBKG 	 		= "bkg_sy_menu";
	public final static String 		PICN_LIST_PRESSED 	 		= "bkg_listsel";
	public final static String 		PICN_FXT_GBBQ 	 			= "img_fxt_gbbq";
	public final static String 		PICN_MENUOPEN 	 			= "img_menu_open";
	public final static String 		PICN_MENUCLOSE 	 			= "img_menu_close";
	public final static String 		PICN_MENU_RIGHT 	 		= "img_submenu";
	public final static String 		PICN_MENUAH 	 			= "btn_sy_ah";
	public final static String 		PICN_MENUAH_PRESSED 	 	= "btn_sy_ah_p";
	public final static String 		PICN_MENUQH 	 			= "btn_sy_qh";
	public final static String 		PICN_MENUQH_PRESSED 		= "btn_sy_qh_p";
	public final static String 		PICN_MENUBKZS 				= "btn_sy_bkzs";
	public final static String 		PICN_MENUBKZS_PRESSED 		= "btn_sy_bkzs_p";
	public final static String 		PICN_MENUDBZS 				= "btn_sy_dpzs";
	public final static String 		PICN_MENUDBZS_PRESSED 		= "btn_sy_dpzs_p";
	public final static String 		PICN_MENUZHPM 				= "btn_sy_zhpm";
	public final static String 		PICN_MENUZHPM_PRESSED 		= "btn_sy_zhpm_p";
	public final static String 		PICN_MENUHK 				= "btn_sy_hk";
	public final static String 		PICN_MENUHK_PRESSED		    = "btn_sy_hk_p";
	public final static String 		PICN_MENUZJLL 				= "btn_sy_zjll";
	public final static String 		PICN_MENUZJLL_PRESSED		= "btn_sy_zjll_p";
	public final static String 		PICN_MENU_BAR_BKG 			= "bkg_menu_bar";	 			
	public final static String 		PICN_SCROLLBAR_VERTI 		= "scrollbar_verti";
	public final static String 		PICN_SCROLLBAR_HORIZ 		= "scrollbar_horiz";
	public final static String 		PICN_BTN_FRESH				= "btn_topbar_fresh";
	public final static String 		PICN_BTN_FRESH_P			= "btn_topbar_fresh_p";
	public final static String 		PICN_REFRESH_NORMAL 		= "refresh_normal";
	public final static String 		PICN_REFRESH_PRESSED 		= "refresh_pressed";
	public final static String 		PICN_TO_FST		 			= "img_ph_tofst";
	public final static String 		PICN_MORE		 			= "btn_bottombar_gd";
	public final static String 		PICN_MORE_PRESSED		 	= "btn_bottombar_gd_p";
	public final static String 		PICN_BKG_JYTOPBAR		 	= "jy_title_bkg";
	public final static String 		PICN_KB_DEL             	= "btn_delete";
	public final static String 		PICN_KB_DEL_P           	= "btn_delete_p";
	public final static String 		PICN_KB_HIDE            	= "btn_hidekeyboard";
	public final static String 		PICN_KB_HIDE_P          	= "btn_hidekeyboard_p";
	public final static String 		PICN_VIEW_FLAG				= "img_curpage";		
	public final static String 		PICN_SYZXTOP				= "bkg_syzxtop";
	public final static String 		PICN_SYZX_UNSEL				= "bkg_syzx_unsel";
	public final static String 		PICN_SYZX_SEL				= "bkg_syzx_sel";
	public final static String 		PICN_SYZX_HEAD_UNSEL		= "bkg_syzx_head_unsel";
	public final static String 		PICN_SYZX_HEAD_SEL			= "bkg_syzx_head_sel";
	public final static String 		PICN_SYZX_TAIL_UNSEL		= "bkg_syzx_tail_unsel";
	public final static String 		PICN_SYZX_TAIL_SEL			= "bkg_syzx_tail_sel";
	public final static String 		PICN_SYCD					= "bkg_sycd";
	public final static String 		PICN_BTNFXTZQ				= "btn_fxt_zq";
	public final static String 		PICN_BTNFXTZQ_PRESSED		= "btn_fxt_ls_p";
	public final static String 		PICN_BTNFXTZB				= "btn_fxt_zb";
	public final static String 		PICN_BTNFXTZB_PRESSED		= "btn_fxt_zb_p";
	public final static String 		PICN_BTNFXTLS				= "btn_fxt_ls";
	public final static String 		PICN_BTNFXTLS_PRESSED		= "btn_fxt_ls_p";
	public final static String 		PICN_SECMENU_BKG			= "bkg_secmenu";
	public final static String 		PICN_SECMENU_FST			= "icon_secmenu_zst";
	public final static String 		PICN_SECMENU_LSFST			= "icon_secmenu_lsfst";
	public final static String 		PICN_SECMENU_FXT			= "icon_secmenu_k";
	public final static String 		PICN_SECMENU_BJ				= "icon_secmenu_bj";
	public final static String 		PICN_SECMENU_GRSZ			= "icon_secmenu_grsz";
	public final static String 		PICN_SECMENU_CJMX			= "icon_secmenu_ticks";
	public final static String 		PICN_SECMENU_DPZS			= "icon_secmenu_dpzs";
	public final static String 		PICN_SECMENU_ZHPM			= "icon_secmenu_zhpm";
	public final static String 		PICN_SECMENU_F10			= "icon_secmenu_f10";
	public final static String 		PICN_SECMENU_ZB				= "icon_secmenu_zb";
	public final static String 		PICN_SECMENU_ZJLL			= "icon_secmenu_zjll";
	public final static String 		PICN_SECMENU_QH				= "icon_secmenu_qh";
	public final static String 		PICN_SECMENU_ZQ				= "icon_secmenu_zq";
	public final static String 		PICN_BTN_KEYBOARD_P			= "btn_keyboard_p";
	public final static String 		PICN_BTN_KEYBOARD			= "btn_keyboard";
	public final static String 		PICN_SPIN_DOWN_NORMAL		= "btn_spin_down";
	public final static String 		PICN_SPIN_DOWN_PRESSED		= "btn_spin_down_p";
	public final static String 		PICN_SPIN_UP_NORMAL			= "btn_spin_up";
	public final static String 		PICN_SPIN_UP_PRESSED		= "btn_spin_up_p";
	public final static String 		PICN_PROCESS_HL				= "img_process_hl";
	public final static String 		PICN_PROCESS				= "img_process";
	public final static String 		PICN_TRADE_NORMAL			= "trade_normal";
	public final static String 		PICN_TRADE_PRESSED			= "trade_pressed";
	public final static String 		PICN_RIGHT_PRESSED			= "right_pressed";
	public final static String 		PICN_RIGHT_NORMAL			= "right_normal";
	public final static String 		PICN_YY_NORMAL				= "btn_pyxg_yy";
	public final static String 		PICN_YY_PRESSED				= "btn_pyxg_yy_p";
	public final static String 		PICN_SLIBBUTTON_BKG			= "slibbutton_bkg";
	public final static String 		PICN_SLIBBUTTON_SEL			= "slibbutton_sel";
	public final static String 		PICN_XXPK_BTN_NORMAL		= "bkg_xxpk_unsel";
	public final static String 		PICN_XXPK_BTN_PRESSED		= "bkg_xxpk_sel";
	public final static String 		PICN_XXPK_LEFT				= "img_fgx_v";
	//pad底部按钮
	public final static String PICN_PAD_BOTTOMBARBKG = "bottombar_bkg";
	public final static String PICN_PAD_CFJH_NORMAL = "pad_cfjh_normal";
	public final static String PICN_PAD_CFJH_PRESSED = "pad_cfjh_pressed";
	public final static String PICN_PAD_FIND_NORMAL = "pad_find_normal";//查找
	public final static String PICN_PAD_FIND_PRESSED = "pad_find_pressed";
	public final static String PICN_PAD_FW_NORMAL = "pad_fw_normal";//服务
	public final static String PICN_PAD_FW_PRESSED = "pad_fw_pressed";
	public final static String PICN_PAD_JY_NORMAL = "pad_jy_normal";//交易
	public final static String PICN_PAD_JY_PRESSED = "pad_jy_pressed";
	
	public final static String PICN_PAD_LARGE_NORMAL = "pad_large_normal";//盘面放大   
	public final static String PICN_PAD_LARGE_PRESSED = "pad_large_pressed";
	public final static String PICN_PAD_SMALL_NORMAL = "pad_small_normal";// 缩小
	public final static String PICN_PAD_SMALL_PRESSED = "pad_small_pressed";
	public final static String PICN_PAD_NW_NORMAL = "pad_nw_normal";// 闹钟
	public final static String PICN_PAD_NW_PRESSED = "pad_nw_pressed";// 闹钟
	public final static String PICN_PAD_PM_NORMAL = "pad_pm_normal";// 排名
	public final static String PICN_PAD_PM_PRESSED = "pad_pm_pressed";// 排名
	public final static String PICN_PAD_XT_NORMAL = "pad_xt_normal";// 系统
	public final static String PICN_PAD_XT_PRESSED = "pad_xt_pressed";// 系统
	public final static String PICN_PAD_ZXG_NORMAL = "pad_zxg_normal";// 自选股
	public final static String PICN_PAD_ZXG_PRESSED = "pad_zxg_pressed";// 自选股
	public final static String PICN_PAD_ZXG_ADD = "pad_zxg_add";// 自选股
	public final static String PICN_PAD_ZXG_DEL = "pad_zxg_del";// 自选股
	public final static String PICN_PAD_ZX_NORMAL = "pad_zx_normal";// 资讯
	public final static String PICN_PAD_ZX_PRESSED = "pad_zx_pressed";// 资讯
	//pad的topbar背景
	public final static String PICN_PAD_TOPBAR_BKG = "pad_topbar_bkg";
	public final static String PICN_PAD_TOPBAR_FULL = "pad_topbar_bkg_full";

	private Context mContext = null;//全局上下文

	/**
	 * Soft references let the collector free decoded bitmaps under memory pressure; an entry may
	 * therefore exist with an empty referent, and every getter treats that the same as a missing
	 * entry.
	 */
	private Map<String, SoftReference<Bitmap>> imageCache = 
			new HashMap<String, SoftReference<Bitmap>>();		// 图片缓存
	/**
	 * Holds the source code for each name; it outlives cleared soft references and is what allows
	 * a picture to be reloaded after the collector has taken it.
	 */
	private Map<String, Integer> imageType =
			new HashMap<String, Integer>();						// 图片信息(来源、类型)
	/**
	 * Holds the folder each name was found in; asset folders are stored without a trailing
	 * separator, while the user picture folder is stored with one, because the loaders join folder
	 * and name differently.
	 */
	private Map<String, String> imagePath =
			new HashMap<String, String>();						// 图片名称和所在目录的映射
	/**
	 * Working value while folders are scanned; after LoadSdcardPictureInfo it holds the last
	 * folder scanned, and no loader reads it.
	 */
	private String mPicDir;										// 目录地址
	/**
	 * Decoded once in the constructor; this same instance is returned by every load that fails, so
	 * all those callers share one bitmap.
	 */
	private Bitmap mDefualtBitmap = null;                       // 缺省图片
	private BitmapDrawable mDefualtDrawable = null;             // 缺省图片
	/**
	 * Supplies pad or phone style, screen mode and the user data path; the constructor obtains it
	 * by casting the application context, so the application object must be an App.
	 */
	private App myApp = null;

	/**构造函数*/
	public tdxPicManage(Context context){
		mContext = context;
		// A context whose application is not an App makes this cast throw ClassCastException, and
		// the manager is never created.
		myApp = (App) context.getApplicationContext();
		mDefualtBitmap = BitmapFactory.decodeResource(mContext.getResources(),
                R.drawable.white_bkg);
		// Wraps the default bitmap once so that GetResDrawable can return the same drawable on
		// each failure instead of building a new one every time.
		mDefualtDrawable = new BitmapDrawable(mContext.getResources(), mDefualtBitmap);
	}

	public void LoadCachePicture(){
	}
	/**
	 * Order matters, because each scan overwrites entries the earlier ones made for the same name.
	 * For example, if btn_sc exists both in allmode and in lmode/phone on a large-mode phone, it
	 * ends up mapped to tdxCfg/respic/lmode/phone. Files in the user picture folder, scanned last,
	 * take precedence over every asset copy. The method always returns 1.
	 */
	public int LoadSdcardPictureInfo(){

		// 先从assets中加载相应的图片
		mPicDir = "tdxCfg/respic/" + TDXPICMAN_SCALINGFOLDER;
		LoadAssetPic(mPicDir);
		// The style subfolder is nested inside the scaling folder just scanned, so the path
		// becomes tdxCfg/respic/allmode/pad or tdxCfg/respic/allmode/phone.
		if (myApp.IsPadStyle()) {
			mPicDir = mPicDir +  "/" + TDXPICMAN_PADFOLDER;
		} else {
			mPicDir = mPicDir +  "/" + TDXPICMAN_PHOMEFOLDER;
		}
		LoadAssetPic(mPicDir);

		// 记录资源文件所在目录
		mPicDir = "tdxCfg/respic";

		// 加载屏幕模式图片
		switch (myApp.GetShowMode()) {
		case App.SHOWMODE_SMALL:
			mPicDir = mPicDir + "/" + TDXPICMAN_SMODEFOLDER;
			break;
		case App.SHOWMODE_NARMOL:
			mPicDir = mPicDir + "/" + TDXPICMAN_MMODEFOLDER;
			break;
		case App.SHOWMODE_LARGE:
			mPicDir = mPicDir + "/" + TDXPICMAN_LMODEFOLDER;
			break;
		case App.SHOWMODE_HUGE:
			mPicDir = mPicDir + "/" + TDXPICMAN_HMODEFOLDER;
			break;
		default:
			mPicDir = mPicDir + "/" + TDXPICMAN_MMODEFOLDER;
			break;
		}

		LoadAssetPic(mPicDir);
		// Same nesting as before, this time under the chosen screen-mode folder, for example
		// tdxCfg/respic/hmode/pad.
		if(myApp.IsPadStyle()){
			mPicDir = mPicDir + "/" + TDXPICMAN_PADFOLDER;
		}else{
			mPicDir = mPicDir + "/" + TDXPICMAN_PHOMEFOLDER;
		}
		
		LoadAssetPic(mPicDir);

		// 加载用户目录下的交易菜单图片信息
		LoadJyMenuPic();

		return 1;
	}

	/** 加载交易菜单图片可更换图片*/
	protected void LoadJyMenuPic(){
		// The trailing slash matters, because LoadSdcardPic joins the stored folder and the
		// picture name with no separator of its own.
		String szJyPicPath = myApp.GetUserDataPath() + "picture/";
		File file = new File(szJyPicPath);
		// listFiles returns null when the folder does not exist or cannot be read; the null check
		// below then skips the scan and registers nothing.
		File[] files = file.listFiles();  //列出所有文件

		if(files != null){
			for (File myfile : files) {
				if(myfile != null){
					String myfilename = myfile.getName();
					if(myfilename != null){
						// Any name containing .png qualifies, not just names ending in it; the key
						// is whatever comes before the first dot. For example, logo.png gives logo
						// and btn.9.png gives btn, which then becomes btn.9.
						if(myfilename.contains(".png")){	
							String[] namearray =myfilename.split("\\.",2);
							String PicKeyString = namearray[0];
							if(myfilename.contains(".9.png")){
								PicKeyString += ".9";
							}
							//加入图片列表
							imagePath.put(PicKeyString, szJyPicPath);
							imageType.put(PicKeyString, TDXPICMAN_SDCARDPIC);
						}
					}
				}
			}			
		}
	}
	
	/**
	 * @brief 从Assets下读取图片
	 * @details 安卓的Assets目录用于保存资源,与res中符于资源文件存储目录不同
	 * 			
	 * @param[in] fold 文件夹目录
	 * @return
	void
	 * @note Assets所在的目录为"/"
	 * @warning
	 */
	protected void LoadAssetPic(String szFolder){

		// A null folder registers nothing. A listing failure also returns quietly, leaving any
		// entries from earlier scans in place.
		if(szFolder != null){
			AssetManager assetManager = null;			//关联文件管理器
			assetManager = mContext.getResources().getAssets();
			String[] files = null;						//文件名
			try {
				files = assetManager.list(szFolder);
			} catch (IOException e) {
				return;
			}

			for (String myfilename : files) {
				if(myfilename != null){
					
					if(myfilename.contains(".png")){

						//去除文件后缀，只保留文件名
						String[] namearray =myfilename.split("\\.",2);
						// Splitting on the first dot only strips everything after it, so a name
						// such as a.b.png registers as a. The nine-patch suffix is added back so
						// that GetResDrawable can recognise the key.
						String PicKeyString = namearray[0];
						if(myfilename.contains(".9.png")){
							PicKeyString += ".9"; 
						}
						//文件名加入管理器中
						imagePath.put(PicKeyString, szFolder);
						imageType.put(PicKeyString, TDXPICMAN_ASSETPIC);
					}
				}
			}
		}
	}

	/**
	 * @brief 从Res下加载图片
	 * @details
	 * @param[in] 文件名
	 * @return 图片
	 * @retval
	 * @note
	 * @warning 
	 */
	public Bitmap LoadResPic(String szPicName) {		
		Bitmap bitmap = null;

		// 如果没有文件名直接返回
		if (szPicName == null){
			bitmap = mDefualtBitmap;
		}else{
			// 使用ID的方式代替文件名得到图片
			Resources res = mContext.getResources();
			// The lookup is tied to the package name given here and leaves out a ".png" in the
			// name; the cache keeps the name as given. A 0 result means no drawable of that name
			// exists in that package; then the default is returned and nothing is cached or typed.
			int iID = res.getIdentifier(szPicName.replace(".png", ""), "drawable", "com.syvitix.AndroidZSXG");
			if (iID == 0){
				//图片文件不存在
				bitmap = mDefualtBitmap;
			}
			else{
				// A successful decode is cached and typed under the name exactly as passed in, so
				// a later GetCachePic call with that name finds it. A failed decode leaves the
				// maps unchanged.
				bitmap = BitmapFactory.decodeResource(res, iID);
				if (bitmap == null){
					//图片文件不存在
					bitmap = mDefualtBitmap;
				}
				else{
					SoftReference<Bitmap> softBitmap = new SoftReference<Bitmap>(bitmap);
					imageCache.put(szPicName, softBitmap);
					imageType.put(szPicName, TDXPICMAN_RESPIC);
				}
			}
		}
		return bitmap;
	}

	/**
	 * @brief 从SDcard中读取图片
	 * @details 由于记住了所有图片的位置，所以也可以确定是哪张图片，这里直接读是否可以？
	 * @param[in] szPath 图片目录
	 * @param[in] szPicName 图片名称
	 * @return 图片
	 * @retval
	 * @note
	 * @warning 
	 */
	public Bitmap LoadSdcardPic(String szPath, String szPicName) {
		Bitmap bitmap = null;

		boolean bNeedRecordPath = false;
		// 如果没有文件名直接返回
		if (szPicName == null){
			bitmap = mDefualtBitmap;
		}else{
			// 获取资源文件夹目录,如果改变用新的目录否则用原来的目录
			String szFold = imagePath.get(szPicName);
			if(szFold == null){
				if (szPath == null)
					return mDefualtBitmap;
				else
					bNeedRecordPath = true;
				szFold = szPath;
			}
			
			// 读取文件内容将图片数据写到 InputStream
			InputStream fis = null;					//输入流
			
			// Folder and name are concatenated with no separator, so the folder must end with one.
			// For example, a stored .../picture/ plus logo gives .../picture/logo, and then .png
			// is appended.
			szFold = szFold + szPicName;			
			// A name that already contains .png is used as is; a nine-patch key such as btn.9
			// becomes btn.9.png, which matches the file the scan found.
			if(szFold.contains(".png") == false){
				szFold += ".png";
			}
			File fileOpen = new File(szFold);
			try {
				// A missing or unreadable file returns the default at once; nothing is cached and
				// no path is recorded.
				fis = new FileInputStream(fileOpen);
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
				return mDefualtBitmap;
			}

			// 将 InputStream 转换为 Bitmap 对象
			bitmap = BitmapFactory.decodeStream(fis);
			try {
				fis.close();
			} catch (IOException e) {e.printStackTrace();}

			if (bitmap == null){
				//图片文件不存在
				bitmap = mDefualtBitmap;
			}
			else{
				SoftReference<Bitmap> softBitmap = new SoftReference<Bitmap>(bitmap);
				imageCache.put(szPicName, softBitmap);
				imageType.put(szPicName, TDXPICMAN_SDCARDPIC);
				// The caller's path is stored only after a successful decode, so a failed load
				// with an unknown name leaves imagePath unchanged for the next attempt.
				if(bNeedRecordPath == true){
					imagePath.put(szPicName, szPath);
				}
			}
		}
		return bitmap;
	}

	/**
	 * @brief 从SDcard中读取图片名称
	 * @details 由于记住了所有图片的位置，所以也可以确定是哪张图片，这里直接读是否可以？
	 * @param[in] szPicName 图片名称
	 * @return 图片
	 * @retval
	 * @note
	 * @warning 
	 */
	public Bitmap LoadSdcardPic(String szPicName) {
		Bitmap bitmap = null;

		// 如果没有文件名直接返回
		if (szPicName == null)
			return mDefualtBitmap;
		
		// 获取资源文件夹目录
		String szFold = imagePath.get(szPicName);
		// This overload needs a registered folder. An unknown name returns the default instead of
		// guessing a location; the two-argument form is the one that accepts a caller path.
		if(szFold == null){
			return mDefualtBitmap;
		}else{
			bitmap = LoadSdcardPic(szFold, szPicName);
		}
		return bitmap;
	}

	/**
	 * @brief 从SDcard中读取图片名称
	 * @details 由于记住了所有图片的位置，所以也可以确定是哪张图片，这里直接读是否可以？
	 * @param[in] nReqWidth 图片宽
	 * @param[in] nReqHeight 图片高
	 * @return 图片
	 * @retval
	 * @note
	 * @warning 
	 */
	public Bitmap LoadSdcardPic(String szPicName, int nReqWidth, int nReqHeight) {
		Bitmap bitmap = null;

		// 如果没有文件名直接返回
		if (szPicName == null){
			bitmap = mDefualtBitmap;
		}else{
			// 获取资源文件夹目录
			String szFold = imagePath.get(szPicName);
			if(szFold == null){
				bitmap = mDefualtBitmap;
			}else{
				// 文件目录
				szFold = szFold + szPicName;
				if(szFold.contains(".png") == false){
					szFold += ".png";
				}

				// 获取图片尺寸
				final BitmapFactory.Options options = new BitmapFactory.Options();
				// The first decode reads only the image's dimensions into options and allocates no
				// pixels; those dimensions drive the sample size chosen for the real decode.
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(szFold, options);

				// Calculate inSampleSize
				options.inSampleSize = calculateInSampleSize(options, nReqWidth, nReqHeight);

				// Decode bitmap with inSampleSize set
				options.inJustDecodeBounds = false;
				// The decode is subsampled by the computed factor. The smaller bitmap is cached
				// under the plain name, so later calls that ignore size receive this reduced copy.
				bitmap = BitmapFactory.decodeFile(szFold, options);

				if (bitmap == null){
					//图片文件不存在
					bitmap = mDefualtBitmap;
				}
				else{
					SoftReference<Bitmap> softBitmap = new SoftReference<Bitmap>(bitmap);
					imageCache.put(szPicName, softBitmap);
					imageType.put(szPicName, TDXPICMAN_SDCARDPIC);
				}
			}
		}
		return bitmap;
	}

	/**
	 * @brief 读取AssetPic图片
	 * @details
	 * @param[in] szPicName 图片名称
	 * @return
	 * @retval
	 * @note
	 * @warning
	 */
	public Bitmap GetAssetPic(String szPicName) {
		Bitmap bitmap = null;

		// 如果没有文件名直接返回
		if (szPicName == null){
			bitmap = mDefualtBitmap;
		}else{
			// 获取文件目录
			String szFold = imagePath.get(szPicName);
			if(szFold == null){
				bitmap = mDefualtBitmap;
			}else{
				//加上文件扩展名
				if(szPicName.contains(".png") == false){
					// The extension is added to the local name before caching. For example, btn_sc
					// opens folder/btn_sc.png and is cached and typed under btn_sc.png, while the
					// scan's own entries remain under btn_sc.
					szPicName += ".png";
				} 
				
				// 读取文件内容将图片数据写到 InputStream
				InputStream fis = null;
				try {
					AssetManager assetManager= mContext.getResources().getAssets();		//关联到assets目录下
					// Asset folders are stored without a trailing slash, so the separator is
					// inserted here.
					fis = assetManager.open(szFold + "/" + szPicName);
				} catch (IOException e) {
					e.printStackTrace();
					return mDefualtBitmap;
				}

				// 将 InputStream 转换为 Bitmap 对象
				bitmap = BitmapFactory.decodeStream(fis);
				try {
					fis.close();
				} catch (IOException e) {e.printStackTrace();}

				if (bitmap == null){
					//图片文件不存在
					bitmap = mDefualtBitmap;
				}
				else{
					SoftReference<Bitmap> softBitmap = new SoftReference<Bitmap>(bitmap);
					imageCache.put(szPicName, softBitmap);
					imageType.put(szPicName, TDXPICMAN_ASSETPIC);
				}
			}
		}
		return bitmap;
	}

	/**
	 * @brief 从缓存管理队列中获取图片
	 * @details
	 * @param[in] 图片名
	 * @return 图片
	 * @retval
	 * @note
	 * @warning 你需要保证图片存在，或者已初始化到缓存
	 */
	public Bitmap GetCachePic(String szPicName) {
		Bitmap bitmap = null;

		// 如果没有文件名直接返回
		if (szPicName == null){
			bitmap = mDefualtBitmap;
		}else{
			// 从缓存中获取图片
			SoftReference<Bitmap> softBitmap = imageCache.get(szPicName);
			// With no cached entry, the recorded source decides the loader. Integer compared with
			// an int constant is unboxed, so the comparison is by value. Any code other than
			// resource or SD card, in practice the asset code, goes to GetAssetPic.
			if (softBitmap == null){
				Integer Type = imageType.get(szPicName);		// 图片信息(来源、类型)
				if(Type == null){
					bitmap = mDefualtBitmap;
				}else{
					if(Type == TDXPICMAN_RESPIC){
						// 从资源加载并缓存
						bitmap = LoadResPic(szPicName);
					}else if(Type == TDXPICMAN_SDCARDPIC){
						bitmap = LoadSdcardPic(szPicName);
					}else{
						bitmap = GetAssetPic(szPicName);
					}
				}
			}else{
				// The entry exists but the collector has cleared its bitmap; the same dispatch on
				// imageType reloads and re-caches it.
				bitmap = softBitmap.get();
				if (bitmap == null){
					Integer Type = imageType.get(szPicName);		// 图片信息(来源、类型)
					if(Type == null){
						bitmap = mDefualtBitmap;
					}else{
						if(Type == TDXPICMAN_RESPIC){
							// 从资源加载并缓存
							bitmap = LoadResPic(szPicName);
						}
						else if(Type == TDXPICMAN_SDCARDPIC){
							bitmap = LoadSdcardPic(szPicName);
						}else{
							bitmap = GetAssetPic(szPicName);
						}
					}
				}
			}
		}
		return bitmap;
	}
	/**
	 * Resolves a picture that may not have been registered by a scan. The .png extension is
	 * appended before lookup, so a name such as icon is looked up as icon.png. An unknown name
	 * loads from resources when nFlag is 1 and from szPath otherwise. A known name reloads from
	 * resources only if its type is the resource code; every other type, including assets, goes
	 * through the file loader.
	 */
	public Bitmap GetPicBitmapRuntime(String szPath, String szPicName, int nFlag){

		Bitmap bitmap = null;

		// 如果没有文件名直接返回
		if (szPicName == null){
			bitmap = mDefualtBitmap;
		}else{
			// 从图片队列中获取图片	
			if(szPicName.contains(".png") == false){
				szPicName += ".png";
			}
			SoftReference<Bitmap> softBitmap = imageCache.get(szPicName);
			Integer Type = imageType.get(szPicName);		// 图片信息(来源、类型)
			if(Type == null){
				// Flag value 1 selects the drawable lookup; any other value treats szPath as a
				// file folder that must end with a separator.
				if(nFlag == 1){ // 在编辑资源中
					bitmap = LoadResPic(szPicName);
				}
				else{
					bitmap = LoadSdcardPic(szPath,szPicName);
				}
			}else{
				if(softBitmap == null){
					if(Type == TDXPICMAN_RESPIC){
						// 从资源加载并缓存
						bitmap = LoadResPic(szPicName);
					}else{
						bitmap = LoadSdcardPic(szPath,szPicName);
					}
				}else{
					bitmap = softBitmap.get();
					if(bitmap == null){
						if(Type == TDXPICMAN_RESPIC){
							// 从资源加载并缓存
							bitmap = LoadResPic(szPicName);
						}else{
							bitmap = LoadSdcardPic(szPath,szPicName);
						}
					}
				}
			}
		}
		return bitmap;
	
	}
	
	/**
	 * @brief 从缓存管理队列中获取图片
	 * @details
	 * @param[in] 图片名
	 * @return 图片
	 * @retval
	 * @note
	 * @warning 你需要保证图片存在，或者已初始化到缓存
	 */
	public Drawable GetCacheDrawable(String szPicName) {
		// GetCachePic falls back to the default bitmap on failure rather than returning null, so
		// the null branch below is reached only if that fallback itself is null.
		Bitmap cachePic = GetCachePic(szPicName);
		if (cachePic != null)
		{
			return new BitmapDrawable(mContext.getResources(), cachePic);
		}
		else
			return null;
	}

	/**
	 * A name containing .9 is treated as nine-patch. It is built from the bitmap's nine-patch
	 * chunk; without a chunk, or when the bitmap is null, the shared default drawable is returned.
	 * Other names wrap the bitmap in a new BitmapDrawable each call. A null name reaches contains
	 * and throws NullPointerException.
	 */
	public Drawable GetResDrawable(String szPicName){
		Bitmap cachePic = GetCachePic(szPicName);
		if(szPicName.contains(".9")){
			if(cachePic != null){
				// The chunk is present only when the decoder produced nine-patch data for this
				// bitmap; when it is absent, the image cannot be stretched as a nine-patch.
				byte[] chunk = cachePic.getNinePatchChunk(); // 取得9-Patch数据
				if (chunk == null) {
					return (mDefualtDrawable);
				}
				NinePatchDrawable npd = new NinePatchDrawable(cachePic,
						chunk, new Rect(), null);
				return (npd);
			}
		}else{
			if (cachePic != null)
			{
				BitmapDrawable newDrawable = new BitmapDrawable(mContext.getResources(), cachePic);
				return newDrawable;
			}
		}	
		return (mDefualtDrawable);	
	}
	/**
	 * @brief 从缓存管理队列中获取图片
	 * @details
	 * @param[in] 图片名,PicName
	 * @return 图片
	 * @retval
	 * @note
	 * @warning 你需要保证图片存在，或者已初始化到缓存
	 */
	public Bitmap GetCachePic(String szPicName, int nReqWidth, int ReqHeight) {
		Bitmap bitmap = null;

		// 如果没有文件名直接返回
		if (szPicName == null){
			bitmap = mDefualtBitmap;
		}else{
			// 从图片队列中获取图片
			SoftReference<Bitmap> softBitmap = imageCache.get(szPicName);
			if (softBitmap == null){
				Integer Type = imageType.get(szPicName);		// 图片信息(来源、类型)
				if(Type == null){
					bitmap = mDefualtBitmap;
				}else{
					if(Type != TDXPICMAN_SDCARDPIC)
						bitmap = mDefualtBitmap;
					else
						bitmap = LoadSdcardPic(szPicName, nReqWidth, ReqHeight);
				}
			}else{
				bitmap = softBitmap.get();
				if (bitmap == null){
					Integer Type = imageType.get(szPicName);		// 图片信息(来源、类型)
					if(Type == null){
						bitmap = mDefualtBitmap;
					}else{
						if(Type != TDXPICMAN_SDCARDPIC)
							bitmap = mDefualtBitmap;
						else
							bitmap = LoadSdcardPic(szPicName, nReqWidth, ReqHeight);
					}
				}
			}
		}
		return bitmap;
	}

	/**
	 * @brief 计算图片缩放比例
	 * @param options 图片属性
	 * @param reqWidth 请求图片宽
	 * @param reqHeight 请求图片高
	 * @return 比例，用于读大图片时按照比例缩小，这样可以防止内存占用过多
	 */
	private static int calculateInSampleSize(
			BitmapFactory.Options options, int reqWidth, int reqHeight) {

		// Raw width 和 height of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		// Images within the requested box in both directions keep factor 1. If the bounds decode
		// failed, outWidth and outHeight are -1, so this test is false and 1 is returned.
		if (height > reqHeight || width > reqWidth) {

			// Calculate ratios of height and width to requested height and width
			final int heightRatio = Math.round((float) height / reqHeight);
			final int widthRatio = Math.round((float) width / reqWidth);

			// Choose the larger ratio as inSampleSize value
			inSampleSize = heightRatio < widthRatio ? widthRatio : heightRatio;
		}

		return inSampleSize;
	}


	/**
	 * @brief 清除缓存
	 * @details
	 * @param[in]
	 * @retval
	 * @note
	 * @warning
	 * @return void
	 */
	public void CleanCachePic() {
        // All three maps are cleared, so every lookup returns the default until
        // LoadSdcardPictureInfo runs again. The default bitmap and drawable stay.
        imageCache.clear();
        imageType.clear();
        imagePath.clear();
        // These only request collection and finalization; the runtime decides when, or whether,
        // the freed bitmaps are actually reclaimed.
        System.gc();
        System.runFinalization();
	}
}
