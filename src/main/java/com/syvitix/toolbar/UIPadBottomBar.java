/*
 * Builds a tablet bottom bar: a right-anchored strip of image buttons beside a two-row area of
 * four index texts, plus a settings popup. The constructor creates the buttons, texts and inner
 * layouts and wires their layout rules. InitView places them in a root RelativeLayout and creates
 * the popup, and it must run before any click, because clicks and title updates post Messages to
 * the handler stored there. A click on an unfocused button sends that button's view-switch
 * messages, while the focused and previously focused buttons are tracked separately, moved by
 * SetFoucsBtn and restored by onNotify. SetZsInfo parses a coded string into the colors and texts
 * of the four index texts.
 */
package com.syvitix.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.syvitix.Android.UIViewManage;
import com.syvitix.Android.tdxParam;
import com.syvitix.View.UISetSystemView;
import com.syvitix.javaControl.tdxImageButton;
import com.syvitix.javaControl.tdxTextView;

@SuppressWarnings("ResourceType")
public class UIPadBottomBar extends UIBottomBar {
    public static final String KEY_ZSINFO = "ZSINFO";
    /**
     * Base id for the four index texts, whose ids are this plus their index 0 to 3; the next two
     * constants are the ids of the top and bottom text rows.
     */
    public final static int BOTTOMBAR_ZST = 3841;
    public final static int BOTTOMBAR_TOPZST = 3842;
    public final static int BOTTOMBAR_BOTTOMZST = 3843;

    protected tdxImageButton mIBTN_ZXG = null; //自选
    protected tdxImageButton mIBTN_PM = null; //排名
    protected tdxImageButton mIBTN_JY = null; //交易
    protected tdxImageButton mIBTN_ZX = null; //资讯
    protected tdxImageButton mIBTN_SY = null; //首页
    protected tdxImageButton mIBTN_XT = null;
    protected tdxImageButton mIBTN_CFJH = null;
    protected tdxImageButton mIBTN_NW = null;
    /**
     * Button that currently has focus; it starts as mIBTN_ZXG and is changed by SetFoucsBtn or
     * onNotify. In this class it is never set to mIBTN_XT, so a click on that button always passes
     * the focus check in OnClickImageBtn.
     */
    protected tdxImageButton mIBTN_Focus = null;
    /**
     * Previous focus, saved when focus changes or an unfocused button is clicked; onNotify uses it
     * once and then clears it to null.
     */
    protected tdxImageButton mIBTN_LastFocus = null;
    protected LinearLayout.LayoutParams LP_IBTN = null;

    /**
     * Texts 0 and 1 sit in the top row and 2 and 3 in the bottom row; SetZsInfo fills them by the
     * same index.
     */
    protected tdxTextView[] mZsBarText = new tdxTextView[4];
    protected RelativeLayout.LayoutParams[] mZsBar_LP = new RelativeLayout.LayoutParams[4];
    //按钮布局
    protected RelativeLayout.LayoutParams LP_Zxg = null;//RelativeLayout布局
    protected RelativeLayout.LayoutParams LP_Pm = null;//RelativeLayout布局
    protected RelativeLayout.LayoutParams LP_Jy = null;//RelativeLayout布局
    protected RelativeLayout.LayoutParams LP_Zx = null;//RelativeLayout布局
    protected RelativeLayout.LayoutParams LP_Sy = null;//RelativeLayout布局
    protected RelativeLayout.LayoutParams LP_Xt = null;//RelativeLayout布局
    protected RelativeLayout.LayoutParams LP_Cfjh = null;//RelativeLayout布局
    protected RelativeLayout.LayoutParams LP_Nw = null;//RelativeLayout布局
    protected RelativeLayout.LayoutParams LP_Btn = null;//RelativeLayout布局
    protected RelativeLayout.LayoutParams LP_Zs = null;//RelativeLayout布局
    protected RelativeLayout.LayoutParams LP_TopZs = null; //RelativeLayout布局
    protected RelativeLayout.LayoutParams LP_BottomZs = null; //RelativeLayout布局

    protected RelativeLayout mZsLayout = null;

    protected RelativeLayout mTopZsLayout = null;
    protected RelativeLayout mBottonZsLayout = null;
    protected RelativeLayout mBtnLayout = null;

    /**
     * Button width in raw pixels, not scaled by GetHRate as the strip and text widths are.
     */
    private static final int ICON_WIDTH = 75;

    /**
     * Both are created in InitView, so an XT click or ExitView needs InitView to have run first.
     */
    private PopupWindow popupWindow = null;
    private UISetSystemView mSetSysView = null;

    public UIPadBottomBar(Context context) {
        super(context);

        //自选
        mIBTN_ZXG = new tdxImageButton(context);
        // Each button gets its normal and pressed drawable names, a small fixed id from the base
        // constants, and a listener that forwards to OnClickImageBtn, which switches on that id.
        mIBTN_ZXG.SetResName("pad_zxg_normal", "pad_zxg_pressed");
        mIBTN_ZXG.setId(BOTTOMBAR_ZXG);
        mIBTN_ZXG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClickImageBtn(v);
            }
        });

        mIBTN_PM = new tdxImageButton(context);
        mIBTN_PM.SetResName("pad_pm_normal", "pad_pm_pressed");
        mIBTN_PM.setId(BOTTOMBAR_PH);
        mIBTN_PM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClickImageBtn(v);
            }
        });

        //交易
        mIBTN_JY = new tdxImageButton(context);
        mIBTN_JY.SetResName("pad_jy_normal", "pad_jy_pressed");
        mIBTN_JY.setId(BOTTOMBAR_JY);
        mIBTN_JY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClickImageBtn(v);
            }
        });

        //资讯
        mIBTN_ZX = new tdxImageButton(context);
        mIBTN_ZX.SetResName("pad_zx_normal", "pad_zx_pressed");
        mIBTN_ZX.setId(BOTTOMBAR_ZX);
        mIBTN_ZX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClickImageBtn(v);
            }
        });

        //首页
        mIBTN_SY = new tdxImageButton(context);
        mIBTN_SY.SetResName("pad_fw_normal", "pad_fw_pressed");
        mIBTN_SY.setId(BOTTOMBAR_SY);
        mIBTN_SY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClickImageBtn(v);
            }
        });

        //cfjh
        mIBTN_CFJH = new tdxImageButton(context);
        mIBTN_CFJH.SetResName("pad_cfjh_normal", "pad_cfjh_pressed");
        mIBTN_CFJH.setId(BOTTOMBAR_CFJH);
        mIBTN_CFJH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClickImageBtn(v);
            }
        });

        //nw
        mIBTN_NW = new tdxImageButton(context);
        mIBTN_NW.SetResName("pad_fw_normal", "pad_fw_pressed");
        mIBTN_NW.setId(BOTTOMBAR_NW);
        mIBTN_NW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClickImageBtn(v);
            }
        });

        //xt
        mIBTN_XT = new tdxImageButton(context);
        mIBTN_XT.SetResName("pad_xt_normal", "pad_xt_pressed");
        mIBTN_XT.setId(BOTTOMBAR_XT);
        mIBTN_XT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClickImageBtn(v);
            }
        });

        // The buttons form a right-to-left chain: each sits LEFT_OF the next (ZXG, PM, JY, ZX,
        // CFJH, SY, NW) and XT is pinned to the right edge, so reordering or dropping one needs
        // its neighbour's rule changed too. LEFT_OF refers by id, which is why every button had
        // its id set above.
        LP_Zxg = new RelativeLayout.LayoutParams(ICON_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT);
        LP_Zxg.addRule(RelativeLayout.LEFT_OF, mIBTN_PM.getId());
        mIBTN_ZXG.setLayoutParams(LP_Zxg);

        LP_Pm = new RelativeLayout.LayoutParams(ICON_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT);
        LP_Pm.addRule(RelativeLayout.LEFT_OF, mIBTN_JY.getId());
        mIBTN_PM.setLayoutParams(LP_Pm);

        LP_Jy = new RelativeLayout.LayoutParams(ICON_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT);
        LP_Jy.addRule(RelativeLayout.LEFT_OF, mIBTN_ZX.getId());
        mIBTN_JY.setLayoutParams(LP_Jy);

        LP_Zx = new RelativeLayout.LayoutParams(ICON_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT);
        LP_Zx.addRule(RelativeLayout.LEFT_OF, mIBTN_CFJH.getId());
        mIBTN_ZX.setLayoutParams(LP_Zx);

        LP_Cfjh = new RelativeLayout.LayoutParams(ICON_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT);
        LP_Cfjh.addRule(RelativeLayout.LEFT_OF, mIBTN_SY.getId());
        mIBTN_CFJH.setLayoutParams(LP_Cfjh);
        // The width change still applies after setLayoutParams because the button holds this same
        // params object. CFJH here and SY below get zero width, so the visible order from left to
        // right is ZXG, PM, JY, ZX, NW, XT: six buttons times 75 is 450 px at the right of the
        // strip.
        LP_Cfjh.width = 0;

        LP_Sy = new RelativeLayout.LayoutParams(ICON_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT);
        LP_Sy.addRule(RelativeLayout.LEFT_OF, mIBTN_NW.getId());
        mIBTN_SY.setLayoutParams(LP_Sy);
        LP_Sy.width = 0;

        LP_Nw = new RelativeLayout.LayoutParams(ICON_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT);
        LP_Nw.addRule(RelativeLayout.LEFT_OF, mIBTN_XT.getId());
        mIBTN_NW.setLayoutParams(LP_Nw);

        LP_Xt = new RelativeLayout.LayoutParams(ICON_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT);
        LP_Xt.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        mIBTN_XT.setLayoutParams(LP_Xt);



        mZsLayout = new RelativeLayout(context);
        mZsLayout.setId(BOTTOMBAR_ZSLAYOUT);

        mBtnLayout = new RelativeLayout(context);
        mBtnLayout.setId(BOTTOMBAR_BTNLAYOUT);

        // The index area fills whatever width is left of the button strip, which has a fixed width
        // of 580 times GetHRate and hugs the right edge; with a rate of 1.5 the strip is 870 px
        // and the index area gets the rest.
        LP_Zs = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LP_Zs.addRule(RelativeLayout.LEFT_OF, mBtnLayout.getId());

        mZsLayout.setLayoutParams(LP_Zs);
        LP_Btn = new RelativeLayout.LayoutParams((int) (580 * myApp.GetHRate()), ViewGroup.LayoutParams.MATCH_PARENT);
        LP_Btn.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        mBtnLayout.setLayoutParams(LP_Btn);


        mBtnLayout.addView(mIBTN_ZXG);
        mBtnLayout.addView(mIBTN_PM);
        mBtnLayout.addView(mIBTN_JY);
        mBtnLayout.addView(mIBTN_ZX);
        mBtnLayout.addView(mIBTN_CFJH);
        mBtnLayout.addView(mIBTN_SY);
        mBtnLayout.addView(mIBTN_NW);
        mBtnLayout.addView(mIBTN_XT);

        // Each text is 200 times GetHRate wide, right-aligned within that width, and one size step
        // above the normal text size; its id is BOTTOMBAR_ZST plus the index so that RIGHT_OF can
        // refer to it.
        for (int i = 0; i < 4; ++i) {
            mZsBarText[i] = new tdxTextView(context, 1);
            mZsBarText[i].setId(i+BOTTOMBAR_ZST);
            mZsBarText[i].setGravity(Gravity.RIGHT);
            mZsBar_LP[i] = new RelativeLayout.LayoutParams((int)(200*myApp.GetHRate()), ViewGroup.LayoutParams.WRAP_CONTENT);
            mZsBarText[i].setLayoutParams(mZsBar_LP[i]);
            mZsBarText[i].setTextSize(myApp.GetNormalSize()+1);
        }

        // In each row the first text sits at the left edge and the second directly right of it;
        // texts 0/1 and 2/3 live in separate row layouts, so no rule refers across rows.
        mZsBar_LP[0].addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        mZsBar_LP[1].addRule(RelativeLayout.RIGHT_OF, mZsBarText[0].getId());

        mZsBar_LP[2].addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        mZsBar_LP[3].addRule(RelativeLayout.RIGHT_OF, mZsBarText[2].getId());

        mTopZsLayout = new RelativeLayout(context);
        mTopZsLayout.setId(BOTTOMBAR_TOPZST);

        mBottonZsLayout = new RelativeLayout(context);
        mBottonZsLayout.setId(BOTTOMBAR_BOTTOMZST);

        // The top row sits at the top with a 2 px top margin, and the bottom row goes below it
        // with a 2 px bottom margin; margins set after setLayoutParams still apply because the row
        // keeps this object.
        LP_TopZs = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LP_TopZs.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        mTopZsLayout.setLayoutParams(LP_TopZs);
        LP_TopZs.setMargins(0, 2, 0, 0);

        LP_BottomZs = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LP_BottomZs.addRule(RelativeLayout.BELOW, mTopZsLayout.getId());
        LP_BottomZs.setMargins(0, 0, 0, 2);
        mBottonZsLayout.setLayoutParams(LP_BottomZs);

        mTopZsLayout.addView(mZsBarText[0]);
        mTopZsLayout.addView(mZsBarText[1]);

        mBottonZsLayout.addView(mZsBarText[2]);
        mBottonZsLayout.addView(mZsBarText[3]);

        mZsLayout.addView(mTopZsLayout);
        mZsLayout.addView(mBottonZsLayout);

        // Focus starts on ZXG with no previous focus, so a first click on ZXG does nothing.
        mIBTN_LastFocus = null;
        mIBTN_Focus = mIBTN_ZXG;
    }

    @Override
    public View InitView(Handler handler, Context context) {
        super.InitView(handler, context);
        // The index area and the button strip are positioned relative to each other by id, so both
        // must be children of this one layout.
        RelativeLayout bottombarLayout = new RelativeLayout(context);
        bottombarLayout.setGravity(Gravity.CENTER);
        bottombarLayout.setBackgroundDrawable(myApp.GetResDrawable("bottombar_bkg"));
        mViewGroup = bottombarLayout;
        bottombarLayout.addView(mZsLayout);
        bottombarLayout.addView(mBtnLayout);


        // system settings view shown in a popup above the bar
        mSetSysView = new UISetSystemView(context);
        mSetSysView.mViewType = 542113792;
        // The settings view is built here rather than in the constructor because it needs the
        // handler; its root becomes the popup content.
        View setsysview = mSetSysView.InitView(handler, context);
        // The popup spans the main view's width and is 450 times GetVRate high; the last argument
        // makes it focusable, so it takes key and touch input while shown.
        popupWindow = new PopupWindow(setsysview, myApp.GetMainViewWidth(), (int)(450 * myApp.GetVRate()), true);
        popupWindow.setBackgroundDrawable(myApp.GetResDrawable("bkg_defualt"));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        return bottombarLayout;
    }

    @Override
    protected void OnClickImageBtn(View v) {
        int Id = v.getId();
        // A click on the already focused button is ignored. Only the previous focus is recorded
        // here; mIBTN_Focus itself is moved by SetFoucsBtn.
        if (mIBTN_Focus != v)
        {
            mIBTN_LastFocus = mIBTN_Focus;


            //pad****************************************************
            if (myApp.isPortait())
            {
                Message msg2 = new Message();
                msg2.what = 1342177327;
                msg2.arg1 = 11;
                mHandler.sendMessage(msg2);
            }
            //pad****************************************************
            switch (Id)
            {
                // ZXG and PH post the same two messages and differ only in the hqmode value (1 or
                // 2) in the bundle and in the title text and action sent afterwards.
                case BOTTOMBAR_ZXG:
                {
                    Message msg1 = new Message();
                    msg1.what = 1342177319;
                    mHandler.sendMessage(msg1);

                    // open the quote view in mode 1
                    Message msg = new Message();
                    msg.what = 1342177281;
                    msg.arg1 = 587202560;
                    msg.arg2 = 4;
                    Bundle data = new Bundle();
                    data.putInt("hqmode", 1);
                    msg.setData(data);
                    mHandler.sendMessage(msg);

                    SetTitleBtnInfo("编辑", 4);
                }
                    break;
                case BOTTOMBAR_JY:
                {
                    // Trade: system state 1 at 0 starts a login; otherwise state 2 at 1 sends a
                    // root-view notify, and failing that, pad style runs the default trade action
                    // while any other style opens VIEW_JYCX.
                    if (myApp.GetRootView().GetXtState(1) == 0)
                    {
                        mJyManage.ProcessJyAction("TM_LOGIN", null, null);
                    }
                    else
                    {
                        if (myApp.GetRootView().GetXtState(2) == 1)
                        {
                            myApp.GetRootView().SendNotify(268464133, 4176, 0, 0);
                        }
                        else
                        {
                            if( myApp.IsPadStyle( ) )
                            {
                                mJyManage.ProcessJyAction("TM_DEFAULTCX", null, null);
                            }
                            else
                            {
                                Message msg = new Message();
                                msg.what = 1342177281;
                                msg.arg1 = UIViewManage.VIEW_JYCX;
                                msg.arg2 = 4;
                                mHandler.sendMessage(msg);
                            }
                        }
                    }
                }
                    break;
                case BOTTOMBAR_SY:
                {
                    Message msg1 = new Message();
                    msg1.what = 1342177321;
                    mHandler.sendMessage(msg1);

                    Message msg = new Message();
                    msg.what = 1342177281;
                    msg.arg1 = 671088640;
                    msg.arg2 = 4;
                    mHandler.sendMessage(msg);
                }
                    break;
                case BOTTOMBAR_PH:
                {
                    Message msg1 = new Message();
                    msg1.what = 1342177319;
                    mHandler.sendMessage(msg1);

                    // open the quote view in mode 2
                    Message msg = new Message();
                    msg.what = 1342177281;
                    msg.arg1 = 587202560;
                    msg.arg2 = 4;
                    Bundle data = new Bundle();
                    data.putInt("hqmode", 2);
                    msg.setData(data);
                    mHandler.sendMessage(msg);

                    // The title text comes from the root view's string info and is sent with title
                    // action 2.
                    String szDomain = myApp.GetRootView().GetViewStringInfo(4097);
                    SetTitleBtnInfo(szDomain, 2);
                }
                    break;
                case BOTTOMBAR_ZX:
                {
                    Message msgres = new Message();
                    msgres.what = 1342177319;
                    mHandler.sendMessage(msgres);

                    Message msg = new Message();
                    msg.what = 1342177281;
                    msg.arg1 = 537460736;
                    msg.arg2 = 4;
                    mHandler.sendMessage(msg);

                    Message msg2 = new Message();
                    msg2.what = 1342177317;
                    msg2.arg1 = 537133056;
                    // Unlike the other buttons' messages, this one carries the button id in arg2.
                    msg2.arg2 = BOTTOMBAR_ZX;
                    mHandler.sendMessage(msg2);
                }
                    break;
                case BOTTOMBAR_CFJH:
                {
                    // Same state-1 test as the trade button, but the login carries loginaction 5
                    // in its bundle; once state 1 is non-zero the view opens with the same first
                    // message as the home button and a different view id.
                    if (myApp.GetRootView().GetXtState(1) == 0)
                    {
                        // 未登陆 -- 提示登录
                        Bundle data = new Bundle();
                        data.putInt("loginaction", 5);
                        mJyManage.ProcessJyAction("TM_LOGIN", null, data);
                    }
                    else
                    {
                        Message msg1 = new Message();
                        msg1.what = 1342177321;
                        mHandler.sendMessage(msg1);

                        Message msg = new Message();
                        msg.what = 1342177281;
                        msg.arg1 = 687865856;
                        msg.arg2 = 4;
                        mHandler.sendMessage(msg);
                    }
                }
                  break;
                case BOTTOMBAR_NW: {
                    Message msg1 = new Message();
                    msg1.what = 1342177321;
                    mHandler.sendMessage(msg1);
                    // The URL is set synchronously before the open message is posted, so it is
                    // already in place by the time the handler processes that message.
                    myApp.SetUrl("https://www.broker.example/");

                    // open the web view for the url set above
                    Message msg = new Message();
                    msg.what = 1342177281;
                    msg.arg1 = 552599552;
                    msg.arg2 = 4;
                    mHandler.sendMessage(msg);
                }
                    break;
                case BOTTOMBAR_XT:
                    // The popup is shown only when it is not already up, anchored just below the
                    // XT button; update() then applies the popup's current settings.
                    if( !popupWindow.isShowing() )
                    {
                        popupWindow.showAsDropDown(mIBTN_XT);
                        popupWindow.update();
                    }
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void SetFoucsBtn(int nViewType)
    {
        // An unknown view type leaves btn null, so focus becomes null and the previous focus takes
        // the old value; two different view types map to the SY button.
        tdxImageButton btn = null;
        switch (nViewType) {
            case 671088640: {
                btn = mIBTN_SY;
            }
            break;
            case 537329664:
            {
                btn = mIBTN_ZXG;
            }
            break;
            case 537395200: {
                btn = mIBTN_PM;
            }
            break;
            case 537198592:
            case UIViewManage.VIEW_JYCX:
            // For the three trade views the title is set to 交易 with action 1, but only when the
            // trade button is not yet focused, so repeated calls do not resend it.
            case 1342570496: {
                if (mIBTN_Focus != mIBTN_JY)
                {
                    SetTitleBtnInfo("交易", 1);
                }
                btn = mIBTN_JY;
            }
            break;
            case 537460736: {
                btn = mIBTN_ZX;
            }
            break;
            case 537526272: {
                btn = mIBTN_SY;
            }
            break;
            case 552599552: {
                btn = mIBTN_NW;
            }
            break;
            default:
                break;
        }
        // Focus history moves only on a real change, so repeated calls with the same type keep the
        // previous focus; for example, with focus on ZXG, type 537395200 moves focus to PM and
        // records ZXG as previous.
        if (mIBTN_Focus != btn) {
            mIBTN_LastFocus = mIBTN_Focus;
            mIBTN_Focus = btn;
        }
    }

    @Override
    public void SetZsInfo(String szZsInfo, int nNum)
    {
        // Format is "C,text:C,text…" with C being W, R or G, giving gray, red or green; any other
        // C keeps the old color. Example: "R,3200.15:G,10500.2" with nNum 2 sets text 0 red
        // "3200.15" and text 1 green "10500.2". A null string or nNum of 0 or less changes
        // nothing, and at most four entries, and no more than the string holds, are used; an
        // entry with no text after the comma sets an empty text.
        if(szZsInfo==null||nNum==0)
            return;
        // split drops trailing empty strings, so a final ':' adds no entry and does not count
        // toward the length clamp below.
        String[] ZsInfoarray=szZsInfo.split(":");
        // The count is clamped to the four texts and to the entries present; nNum 6 with three
        // entries gives 4 and then 3, so texts 0 to 2 are set and text 3 keeps its old value.
        int nMin=nNum;
        if(nNum>4)
            nMin=4;
        if(nMin>ZsInfoarray.length)
            nMin=ZsInfoarray.length;
        for (int i=0;i<nMin;++i)
        {
            // An entry such as "R," splits into just ["R"], because trailing empty strings are
            // dropped, which is why the length is checked before reading the text.
            String[] ZsInfo = ZsInfoarray[i].split(",");

            if (ZsInfo[0].compareTo("W") == 0)
            {
                mZsBarText[i].setTextColor(Color.GRAY);
            }
            else if(ZsInfo[0].compareTo("R") == 0)
            {
                mZsBarText[i].setTextColor(Color.RED);
            }
            else if(ZsInfo[0].compareTo("G") == 0)
            {
                mZsBarText[i].setTextColor(Color.GREEN);
            }
            mZsBarText[i].setText(ZsInfo.length>1?ZsInfo[1]:"");
        }
    }

    @Override
    public int onNotify(int nMsgId, tdxParam param, int nSender) {
        switch (nMsgId) {
            // Restores the previous focus once and then clears it. If the previous focus was the
            // trade button, the previous focus is first overwritten with the current one, so focus
            // stays put: previous PM with focus ZX gives focus PM, while previous JY with focus ZX
            // keeps ZX.
            case 1342177294: {
                // restore the previous focus button
                if (mIBTN_LastFocus != null) {
                    if(mIBTN_LastFocus == mIBTN_JY)
                    {
                        mIBTN_LastFocus = mIBTN_Focus;
                    }

                    mIBTN_Focus = mIBTN_LastFocus;
                    mIBTN_LastFocus = null;
                }
            }
            break;
            default:
                break;
        }
        // The base handler runs for every message id, including the one handled above.
        return super.onNotify(nMsgId, param, nSender);
    }

    /**
     * Posts the title text in a bundle under "titlebtn" with the action in arg1; it uses mHandler,
     * so InitView must have run.
     */
    public void SetTitleBtnInfo(String szText, int nAction) {
        Message msg = new Message();
        msg.what = 1342177326;
        msg.arg1 = nAction;
        Bundle data = new Bundle();
        data.putString("titlebtn", szText);
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    @Override
    public void ExitView() {
        // The settings view is exited along with the bar; mSetSysView is set only in InitView.
        super.ExitView();
        mSetSysView.ExitView();
    }
}
