package com.talrarex.xbsh.lxsh.ui.activity;

import android.view.View;

import com.stx.xhb.xbanner.XBanner;
import com.talrarex.xbsh.lxsh.aop.SingleClickAspect;
import com.talrarex.xbsh.lxsh.http.api.BannerListApi;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

import timber.log.Timber;

import shop.mall.app.core.annotation.SingleClick;

/**
 * Banner click listener. Clicks pass a SingleClick debounce and open the banner page only when
 * real banners are loaded.
 */
public class BannerClickListener implements XBanner.e_2 {
    private static JoinPoint.StaticPart joinPointTrace;
    private static Annotation cachedAnnotation;

    public final ConvenienceStoreActivity activity;
    static {
        initJoinPoints();
    }
    public BannerClickListener(ConvenienceStoreActivity convenienceStoreActivity) {
        this.activity = convenienceStoreActivity;
    }
    // AspectJ join point of the banner item click
    private static void initJoinPoints() {
        Factory factory = new Factory("ConvenienceStoreActivity.java", BannerClickListener.class);
        joinPointTrace = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick",
                        "com.talrarex.xbsh.lxsh.ui.activity.ConvenienceStoreActivity$t",
                        "com.stx.xhb.xbanner.XBanner:java.lang.Object:android.view.View:int",
                        "banner:model:view:position", "",
                        "void"),
                310);
    }

    /**
     * A click on the placeholder banner (hasBanners false) is ignored.
     */
    private static final void openBanner(BannerClickListener bannerClickListener, XBanner banner, Object model, View view, int position, JoinPoint joinPoint) {
        ConvenienceStoreActivity activity = bannerClickListener.activity;
        if (activity.hasBanners) {
            BannerListApi.Bean bean = (BannerListApi.Bean) model;
            BrowserBannerActivity.start(activity.getActivity(), bean.getFeatures(), bean.getName());
        }
    }

    // Ignores a repeated click on the same item within the SingleClick interval
    private static final void onItemClickAdvice(BannerClickListener bannerClickListener, XBanner banner, Object model, View view, int position, JoinPoint joinPoint,
            SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
        MethodSignature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        String className = signature.getDeclaringType().getName();
        String methodName = signature.getName();
        StringBuilder builder = new StringBuilder(className + "." + methodName);
        builder.append("(");
        Object[] args = proceedingJoinPoint.getArgs();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (i != 0) {
                builder.append(", ");
            }
            builder.append(arg);
        }
        String tag = builder.append(")").toString();
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis
                - SingleClickAspect.ajc$inlineAccessFieldGet$com_talrarex_xbsh_lxsh_aop_SingleClickAspect$com_talrarex_xbsh_lxsh_aop_SingleClickAspect$mLastTime(aspect)
                < singleClick.value()
                && tag.equals(SingleClickAspect.ajc$inlineAccessFieldGet$com_talrarex_xbsh_lxsh_aop_SingleClickAspect$com_talrarex_xbsh_lxsh_aop_SingleClickAspect$mLastTag(aspect))) {
            Timber.tag("SingleClick");
            Timber.i("%s 毫秒内发生快速点击：%s", singleClick.value(), tag);
            return;
        }
        // Time and tag are recorded only for clicks that pass, so a dropped click does not extend
        // the window.
        SingleClickAspect.ajc$inlineAccessFieldSet$com_talrarex_xbsh_lxsh_aop_SingleClickAspect$com_talrarex_xbsh_lxsh_aop_SingleClickAspect$mLastTime(aspect,
                currentTimeMillis);
        SingleClickAspect.ajc$inlineAccessFieldSet$com_talrarex_xbsh_lxsh_aop_SingleClickAspect$com_talrarex_xbsh_lxsh_aop_SingleClickAspect$mLastTag(aspect,
                tag);
        openBanner(bannerClickListener, banner, model, view, position, proceedingJoinPoint);
    }

    /**
     * The annotation is looked up reflectively once and cached. Any throwable is rethrown
     * unwrapped.
     */
    @SingleClick
    @Override
    public void a(XBanner banner, Object model, View view, int position) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointTrace, this, this, new Object[]{banner, model, view, Conversions.intObject(position)});
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            ProceedingJoinPoint linkClosureAndJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = cachedAnnotation;
            if (annotation == null) {
                annotation = BannerClickListener.class.getDeclaredMethod("a", XBanner.class, Object.class, View.class, int.class).getAnnotation(SingleClick.class);
                cachedAnnotation = annotation;
            }
            onItemClickAdvice(this, banner, model, view, position, joinPoint, aspectOf, linkClosureAndJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
