/*
 * Builds the clickable consent sentence under a login form and positions its container.
 * setPrivacyText chooses the prefix, connector and suffix wording and joins the main protocol name
 * (privacyClick) with up to three extra agreement names into fullText, with or without 《》 brackets
 * and with the main protocol first or last. It then finds each name in that text and attaches a
 * ClickableSpan. Each span reports the tap to AuthState's listeners and opens the protocol
 * activity with its own URL and title. Next it calls layoutPrivacyView to size and anchor the
 * container in a RelativeLayout, and finally it styles the TextView. The text pieces and the span
 * builder are static fields that every call overwrites.
 */
package app.http.keywords;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.view.CTCCPrivacyProtocolActivity;

import onekey.login.core.AuthState;
import onekey.login.core.util.AppLogger;
import onekey.login.core.util.LoginUtils;
import onekey.login.core.util.OperatorNameHelper;

public class PrivacyTextHelper {


    /**
     * Shared builder: replaced before spans are added on each call, and emptied in the finally
     * block after the TextView has been given it.
     */
    public static SpannableStringBuilder spannable;

    /**
     * Pieces of the most recent sentence. Each link text is a connector joined to one agreement
     * name, or empty when that name is empty. fullText is the whole sentence that every span
     * offset is measured against.
     */
    public static String firstLinkText,secondLinkText,thirdLinkText,fullText;

    /**
     * To set custom privacy string.
     */
    public static void setPrivacyText(final PrivacyConfig copywriter, final Context context, TextView textView,
                                         final String privacyClick, final String privacy1, final String privacy2,
                                         final String privacy3, final String url, final String url1,
                                         final String url2, final String url3, int privacyLinkColor,
                                         final int privacyCustomColor,View privacyView,int marginTop, int marginBottom, int marginLeft,
                                         final String eventType) {

        String privacyPrefix;



        try {
            String privacyText;
            String privacyText1;
            String privacyText2;
            String endText;

            // When LoginUtils.isValid holds for all five configured wording parts, the code uses
            // fixed connectors, a fixed prefix and a suffix that names the current operator via
            // OperatorNameHelper. In any other case it takes all five configured parts as they
            // are.
            if (LoginUtils.isValid(copywriter.getPrivacyPrefix()) && LoginUtils.isValid(copywriter.getPrivacyConnector1()) && LoginUtils.isValid(copywriter.getPrivacyConnector2())
                    && LoginUtils.isValid(copywriter.getPrivacyConnector3()) && LoginUtils.isValid(copywriter.getPrivacySuffix())) {
                privacyText = "和";
                privacyText1 = "、";
                privacyText2 = "、";
                endText = "并授权" + OperatorNameHelper.getOperatorName(context) + "获取本机号码";
                privacyPrefix = "同意";

            } else {
                privacyPrefix = copywriter.getPrivacyPrefix();
                privacyText = copywriter.getPrivacyConnector1();
                privacyText1 = copywriter.getPrivacyConnector2();
                privacyText2 = copywriter.getPrivacyConnector3();
                endText = copywriter.getPrivacySuffix();
            }

            // Two flags give four sentence orders. With brackets and the main protocol first,
            // prefix P, connectors C1 and C2 and names A and B give P《main》C1《A》C2《B》suffix. With
            // the main protocol last, each connector follows its name instead:
            // P《A》C1《B》C2《main》suffix.
            if (!copywriter.isPrivacyBracketsHidden()) {
                if (!copywriter.isOperatorPrivacyAtLast()) {
                    firstLinkText = LoginUtils.isNotEmpty(copywriter.getPrivacyName1()) ? privacyText + "《" + copywriter.getPrivacyName1() + "》" : "";
                    secondLinkText = LoginUtils.isNotEmpty(copywriter.getPrivacyName2()) ? privacyText1 + "《" + copywriter.getPrivacyName2() + "》" : "";
                    thirdLinkText = LoginUtils.isNotEmpty(copywriter.getPrivacyName3()) ? privacyText2 + "《" + copywriter.getPrivacyName3() + "》" : "";

                    fullText = privacyPrefix + "《" + privacyClick + "》" + firstLinkText + secondLinkText + thirdLinkText + endText;
                } else {
                    firstLinkText = LoginUtils.isNotEmpty(copywriter.getPrivacyName1()) ? "《" + copywriter.getPrivacyName1() + "》" + privacyText : "";
                    secondLinkText = LoginUtils.isNotEmpty(copywriter.getPrivacyName2()) ? "《" + copywriter.getPrivacyName2() + "》" + privacyText1 : "";
                    thirdLinkText = LoginUtils.isNotEmpty(copywriter.getPrivacyName3()) ? "《" + copywriter.getPrivacyName3() + "》" + privacyText2 : "";

                    fullText = privacyPrefix + firstLinkText + secondLinkText + thirdLinkText + "《" + privacyClick + "》" + endText;
                }

            } else {
                // These are the same two orders without 《》, so the spans below start exactly at
                // each name rather than one character before it.
                if (!copywriter.isOperatorPrivacyAtLast()) {
                    firstLinkText = LoginUtils.isNotEmpty(copywriter.getPrivacyName1()) ? privacyText + copywriter.getPrivacyName1() : "";
                    secondLinkText = LoginUtils.isNotEmpty(copywriter.getPrivacyName2()) ? privacyText1 + copywriter.getPrivacyName2() : "";
                    thirdLinkText = LoginUtils.isNotEmpty(copywriter.getPrivacyName3()) ? privacyText2 + copywriter.getPrivacyName3() : "";

                    fullText = privacyPrefix + privacyClick + firstLinkText + secondLinkText + thirdLinkText + endText;
                } else {
                    firstLinkText = LoginUtils.isNotEmpty(copywriter.getPrivacyName1()) ? copywriter.getPrivacyName1() + privacyText : "";
                    secondLinkText = LoginUtils.isNotEmpty(copywriter.getPrivacyName2()) ? copywriter.getPrivacyName2() + privacyText1 : "";
                    thirdLinkText = LoginUtils.isNotEmpty(copywriter.getPrivacyName3()) ? copywriter.getPrivacyName3() + privacyText2 : "";

                    fullText = privacyPrefix + firstLinkText + secondLinkText + thirdLinkText + privacyClick + endText;
                }

            }
            // The builder first receives the plain sentence. Spans are then laid over it at
            // positions found by searching fullText.
            spannable = new SpannableStringBuilder();
            spannable.append(fullText);

            //添加自定义事件 主协议 span
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                // A tap on the main protocol reports event index 0 to eventListener and stat (1,
                // 0) to statListener, each only when it is set. It then opens the protocol
                // activity with url and uses privacyClick as the title.
                @Override
                public void onClick(View widget) {
                    try {

                        if (AuthState.eventListener != null) {
                            AuthState.eventListener.onEvent(0, "" + privacyClick, eventType);
                        }

                        if (AuthState.statListener != null) {
                            AuthState.statListener.onStat(1, 0, privacyClick + "|" + eventType);
                        }

                        Intent intent = new Intent(context, CTCCPrivacyProtocolActivity.class);

                        intent.putExtra("url", url);
                        intent.putExtra("title", privacyClick);

                        // NEW_TASK lets startActivity work when context is not an Activity, for
                        // example an application context.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.logError("ExceptionShanYanTask","clickableSpan1 Exception_e=",e);
                    }
                }

                // Draws the link in privacyLinkColor with any shadow removed, underlined only when
                // the config asks for it. The other three spans repeat this same styling.
                @Override
                public void updateDrawState(TextPaint ds) {
                    try {
                        if (copywriter != null && copywriter.isPrivacyUnderline()) {
                            ds.setUnderlineText(true);
                        } else {
                            ds.setUnderlineText(false);
                        }
                        ds.setColor(privacyLinkColor);
                        ds.clearShadowLayer();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            //添加自定义事件 隐私条款一 span
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                // Same flow for the first extra agreement: event index 1, stat (1, 1), and url1 as
                // the page to open.
                @Override
                public void onClick(View widget) {
                    try {

                        if (AuthState.eventListener != null) {
                            AuthState.eventListener.onEvent(1, "" + privacy1, eventType);
                        }

                        if (AuthState.statListener != null) {
                            AuthState.statListener.onStat(1, 1, privacy1 + "|" + eventType);
                        }

                        // The title is entry 0 of getPrivacyTitles when that array has at least
                        // one entry; otherwise it is the shown name privacy1. The next two spans
                        // use entries 1 and 2 in the same way, falling back to privacy2 and
                        // privacy3.
                        String title = (copywriter.getPrivacyTitles() != null && copywriter.getPrivacyTitles().length>0) ? copywriter.getPrivacyTitles()[0] : privacy1;
                        Intent intent = new Intent(context, CTCCPrivacyProtocolActivity.class);

                        intent.putExtra("url", url1);
                        intent.putExtra("title", title);

                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.logError("ExceptionShanYanTask","clickableSpan2 Exception_e=",e);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    try {
                        if (copywriter != null && copywriter.isPrivacyUnderline()) {
                            ds.setUnderlineText(true);
                        } else {
                            ds.setUnderlineText(false);
                        }
                        ds.setColor(privacyLinkColor);
                        ds.clearShadowLayer();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            //添加自定义事件  隐私条款二 span
            ClickableSpan clickableSpan3 = new ClickableSpan() {
                // Second extra agreement: event index 2, url2, and title entry 1.
                @Override
                public void onClick(View widget) {
                    try {

                        if (AuthState.eventListener != null) {
                            AuthState.eventListener.onEvent(2, "" + privacy2, eventType);
                        }

                        if (AuthState.statListener != null) {
                            AuthState.statListener.onStat(1, 2, privacy2 + "|" + eventType);
                        }

                        String title = (copywriter.getPrivacyTitles() != null && copywriter.getPrivacyTitles().length>1) ? copywriter.getPrivacyTitles()[1] : privacy2;
                        Intent intent = new Intent(context, CTCCPrivacyProtocolActivity.class);

                        intent.putExtra("url", url2);
                        intent.putExtra("title", title);

                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.logError("ExceptionShanYanTask","clickableSpan3 Exception_e=",e);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    try {
                        if (copywriter != null && copywriter.isPrivacyUnderline()) {
                            ds.setUnderlineText(true);
                        } else {
                            ds.setUnderlineText(false);
                        }
                        ds.setColor(privacyLinkColor);
                        ds.clearShadowLayer();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            //添加自定义事件  隐私条款三 span
            ClickableSpan clickableSpan4 = new ClickableSpan() {
                // Third extra agreement: event index 3, url3, and title entry 2.
                @Override
                public void onClick(View widget) {
                    try {

                        if (AuthState.eventListener != null) {
                            AuthState.eventListener.onEvent(3, "" + privacy3, eventType);
                        }

                        if (AuthState.statListener != null) {
                            AuthState.statListener.onStat(1, 3, privacy3 + "|" + eventType);
                        }

                        String title = (copywriter.getPrivacyTitles() != null && copywriter.getPrivacyTitles().length>2) ? copywriter.getPrivacyTitles()[2] : privacy3;
                        Intent intent = new Intent(context, CTCCPrivacyProtocolActivity.class);

                        intent.putExtra("url", url3);
                        intent.putExtra("title", title);

                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.logError("ExceptionShanYanTask","clickableSpan4 Exception_e=",e);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    try {
                        if (copywriter != null && copywriter.isPrivacyUnderline()) {
                            ds.setUnderlineText(true);
                        } else {
                            ds.setUnderlineText(false);
                        }
                        ds.setColor(privacyLinkColor);
                        ds.clearShadowLayer();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };


            //按协议顺序设置点击区域
            int startIndex, startIndexNext;
            // Spans are placed by searching fullText in display order, and each search starts past
            // the previous match. With brackets, a span starts one character before the name and
            // ends two past its length so that it covers 《 and 》. For example, with a
            // two-character prefix and main name ABC, indexOf gives 3, so the span runs from 2 to
            // 7 and covers 《ABC》.
            if (!copywriter.isPrivacyBracketsHidden()) {
                // The searches use the privacy1..3 and privacyClick arguments, but the sentence
                // was built from the config's getPrivacyName values, so each argument must match
                // the text it should cover. If a name is missing, indexOf gives -1, the start
                // becomes -2, setSpan throws, and the outer catch skips the layout and styling
                // steps.
                if (copywriter.isOperatorPrivacyAtLast() && firstLinkText != null && firstLinkText.length() != 0) {
                    //点击协议名称前加《的情况，starIndex= 下标 减1，endIndex= 比starIndex加协议集合名称长度多2
                    startIndex = fullText.indexOf(privacy1) - 1;
                    //设置自定义点击事件
                    spannable.setSpan(clickableSpan2, startIndex, startIndex + privacy1.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // With the main protocol last and privacy1 present, the chain continues to
                    // privacy2 and privacy3 only when their link texts are non-empty, and it
                    // always ends with privacyClick after the last extra name found.
                    if (secondLinkText != null && secondLinkText.length()>0) {
                        startIndexNext=fullText.indexOf(privacy2,startIndex+privacy1.length())-1;
                        //设置自定义点击事件
                        spannable.setSpan(clickableSpan3, startIndexNext, startIndexNext + privacy2.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        if (thirdLinkText != null && thirdLinkText.length()>0) {
                            startIndexNext=fullText.indexOf(privacy3,startIndexNext+privacy2.length())-1;
                            //设置自定义点击事件
                            spannable.setSpan(clickableSpan4, startIndexNext, startIndexNext + privacy3.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            startIndexNext=fullText.indexOf(privacyClick,startIndexNext+privacy3.length())-1;
                            //设置自定义点击事件
                            spannable.setSpan(clickableSpan1, startIndexNext, startIndexNext + privacyClick.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            startIndexNext=fullText.indexOf(privacyClick,startIndexNext+privacy2.length())-1;
                            //设置自定义点击事件
                            spannable.setSpan(clickableSpan1, startIndexNext, startIndexNext + privacyClick.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else {
                        startIndexNext=fullText.indexOf(privacyClick,startIndex+privacy1.length())-1;
                        //设置自定义点击事件
                        spannable.setSpan(clickableSpan1, startIndexNext, startIndexNext + privacyClick.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    //点击协议名称前加《的情况下，starIndex= 下标 减1，endIndex= 比starIndex加协议集合名称长度多2
                    startIndex = fullText.indexOf(privacyClick) - 1;
                    //设置自定义点击事件
                    spannable.setSpan(clickableSpan1, startIndex, startIndex + privacyClick.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // privacyClick was found from the start of the text. Each extra name whose
                    // link text is non-empty is then searched for after the previous match.
                    if (firstLinkText != null && firstLinkText.length()>0) {
                        startIndexNext=fullText.indexOf(privacy1,startIndex+privacyClick.length())-1;
                        //设置自定义点击事件
                        spannable.setSpan(clickableSpan2, startIndexNext, startIndexNext + privacy1.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }else {
                        // An absent name resets the search start to 0, so the next search begins
                        // at offset 0 plus the previous name's length.
                        startIndexNext=0;
                    }
                    if (secondLinkText != null && secondLinkText.length()>0) {
                        startIndexNext=fullText.indexOf(privacy2,startIndexNext+privacy1.length())-1;
                        //设置自定义点击事件
                        spannable.setSpan(clickableSpan3, startIndexNext, startIndexNext + privacy2.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }else {
                        startIndexNext=0;
                    }
                    if (thirdLinkText != null && thirdLinkText.length()>0) {
                        startIndexNext=fullText.indexOf(privacy3,startIndexNext+privacy2.length())-1;
                        //设置自定义点击事件
                        spannable.setSpan(clickableSpan4, startIndexNext, startIndexNext + privacy3.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

            } else {
                // Unbracketed sentence: the same search chains run, but each span covers exactly
                // the name, from its match index to that index plus the name's length.
                if (copywriter.isOperatorPrivacyAtLast() && firstLinkText != null && firstLinkText.length() != 0) {
                    startIndex = fullText.indexOf(privacy1);
                    //设置自定义点击事件
                    spannable.setSpan(clickableSpan2, startIndex, startIndex + privacy1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (secondLinkText != null && secondLinkText.length()>0) {
                        startIndexNext=fullText.indexOf(privacy2,startIndex+privacy1.length());
                        //设置自定义点击事件
                        spannable.setSpan(clickableSpan3, startIndexNext, startIndexNext + privacy2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        if (thirdLinkText != null && thirdLinkText.length()>0) {
                            startIndexNext=fullText.indexOf(privacy3,startIndexNext+privacy2.length());
                            //设置自定义点击事件
                            spannable.setSpan(clickableSpan4, startIndexNext, startIndexNext + privacy3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            startIndexNext=fullText.indexOf(privacyClick,startIndexNext+privacy3.length());
                            //设置自定义点击事件
                            spannable.setSpan(clickableSpan1, startIndexNext, startIndexNext + privacyClick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            startIndexNext=fullText.indexOf(privacyClick,startIndexNext+privacy2.length());
                            //设置自定义点击事件
                            spannable.setSpan(clickableSpan1, startIndexNext, startIndexNext + privacyClick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else {
                        startIndexNext=fullText.indexOf(privacyClick,startIndex+privacy1.length());
                        //设置自定义点击事件
                        spannable.setSpan(clickableSpan1, startIndexNext, startIndexNext + privacyClick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    startIndex = fullText.indexOf(privacyClick);
                    //设置自定义点击事件
                    spannable.setSpan(clickableSpan1, startIndex, startIndex + privacyClick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (firstLinkText != null && firstLinkText.length()>0) {
                        startIndexNext=fullText.indexOf(privacy1,startIndex+privacyClick.length());
                        //设置自定义点击事件
                        spannable.setSpan(clickableSpan2, startIndexNext, startIndexNext + privacy1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }else {
                        // As in the bracketed chain, an absent name resets the search start to 0.
                        startIndexNext=0;
                    }
                    if (secondLinkText != null && secondLinkText.length()>0) {
                        startIndexNext=fullText.indexOf(privacy2,startIndexNext+privacy1.length());
                        //设置自定义点击事件
                        spannable.setSpan(clickableSpan3, startIndexNext, startIndexNext + privacy2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }else {
                        startIndexNext=0;
                    }
                    if (thirdLinkText != null && thirdLinkText.length()>0) {
                        startIndexNext=fullText.indexOf(privacy3,startIndexNext+privacy2.length());
                        //设置自定义点击事件
                        spannable.setSpan(clickableSpan4, startIndexNext, startIndexNext + privacy3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

            }

            // Positions the container before the text is styled. The margins arrive in dp and are
            // converted inside the method.
            layoutPrivacyView(context,privacyView,marginTop,marginBottom,marginLeft,copywriter);

            // LinkMovementMethod routes touches on the TextView to the ClickableSpans; without it,
            // taps on the links do nothing.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setTextColor(privacyCustomColor);
            // A transparent highlight hides the colored background that otherwise shows while a
            // link is pressed.
            textView.setHighlightColor(Color.TRANSPARENT);
            // Gravity applies to the whole sentence: left-aligned only when the config asks for
            // it, centered otherwise.
            if(copywriter.isPrivacyGravityLeft()){
                textView.setGravity(Gravity.LEFT);
            }else {
                textView.setGravity(Gravity.CENTER);
            }

            textView.setText(spannable);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs after setText or after any caught exception, leaving the shared builder empty
            // and free of spans until the next call.
            spannable.clear();
            spannable.clearSpans();
        }
    }

    /**
     * Converts dp to pixels with the display density and rounds to the nearest integer by adding
     * 0.5 before the int cast. For example, 5 dp at density 1.5 is 7.5; adding 0.5 gives 8.0,
     * which casts to 8.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * Makes the container wrap its content and anchors it in a RelativeLayout, treating -1 for
     * marginLeft or marginTop as unset. The view must already have layout params, and the rules
     * only take effect when its parent is a RelativeLayout.
     */
    public static void layoutPrivacyView(Context context,View oneKeyLoginPrivacy,float marginTop,float marginBottom,float marginLeft,PrivacyConfig copyState){
        ViewGroup.LayoutParams layoutParams = oneKeyLoginPrivacy.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);

        int oneKeyLoginPrivacyMarginLeft = dp2px(context,marginLeft);
        int oneKeyLoginPrivacyMarginTop = dp2px(context,marginTop);
        int padding = dp2px(context,marginBottom);
        // First pass over top and bottom. An unset top means the view hangs from the bottom with
        // marginBottom below it: marginBottom 20 at density 2 gives bottom 40 px. A set top gives
        // the top margin and no bottom margin.
        if (marginLeft == -1 && marginTop == -1) {
            marginLayoutParams.setMargins(0, 0, 0, padding);
        } else if (marginLeft != -1 && marginTop == -1) {
            marginLayoutParams.setMargins(oneKeyLoginPrivacyMarginLeft, 0, 0, padding);

        } else if (marginLeft == -1 && marginTop != -1) {
            marginLayoutParams.setMargins(0, oneKeyLoginPrivacyMarginTop, 0, 0);
        } else {
            marginLayoutParams.setMargins(oneKeyLoginPrivacyMarginLeft, oneKeyLoginPrivacyMarginTop, 0, 0);
        }
        // The copy keeps the top and bottom margins set above. The left and right margins are
        // always overwritten below with dp2px values.
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(marginLayoutParams);
        // Unset left and top: fixed margins of 40 dp left and 60 dp right, centered horizontally
        // and pinned to the parent bottom.
        if (marginLeft == -1 && marginTop == -1) {
            relativeLayoutParams.leftMargin = dp2px(context, 40f);
            relativeLayoutParams.rightMargin = dp2px(context, 60f);
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (marginLeft != -1 && marginTop == -1) {
            // A set left margin is used on both sides. The config then chooses between horizontal
            // centering and left alignment.
            relativeLayoutParams.leftMargin = dp2px(context, marginLeft);
            relativeLayoutParams.rightMargin = dp2px(context, marginLeft);
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            if (copyState!=null && copyState.isPrivacyCenterHorizontal()) {
                relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else {
                relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
        } else if (marginLeft == -1 && marginTop != -1) {
            // Top set, left unset: the same fixed 40 dp and 60 dp side margins, but pinned to the
            // parent top.
            relativeLayoutParams.leftMargin = dp2px(context, 40f);
            relativeLayoutParams.rightMargin = dp2px(context, 60f);
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            relativeLayoutParams.leftMargin = dp2px(context, marginLeft);
            relativeLayoutParams.rightMargin = dp2px(context, marginLeft);
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            if (copyState!=null && copyState.isPrivacyCenterHorizontal()) {
                relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else {
                relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
        }
        //隐私条款最大宽度设置
        if(copyState !=null && copyState.getPrivacyWidth() != -1){
            // Any privacyWidth other than -1 replaces WRAP_CONTENT with a fixed width converted
            // from dp; for example, 300 dp at density 2 becomes 600 px, and the text wraps inside
            // that width.
            int privacyTextMaxWidth = dp2px(context, copyState.getPrivacyWidth());
            relativeLayoutParams.width = privacyTextMaxWidth;
        }
        // The built params replace the view's existing ones, so margins, width and rules all take
        // effect in one layout pass.
        oneKeyLoginPrivacy.setLayoutParams(relativeLayoutParams);
    }
}
