package app.ads;

import android.util.Log;

import java.util.Iterator;

import ads.AppUtils;

import config.ConfigReader;

import k8.m_2;

import system.repair.junk.cleaner.corrupt.files.repair.App;

import y7.a_2;
import y7.b_2;
import y7.c_2;
import y7.l_2;

/**
 * Copies ad settings from a config section into static fields of AppUtils and starts image
 * preloads through the given App.
 */
public class AdConfigListener implements l_2 {
    public final App app;

    public AdConfigListener(App app) {
        this.app = app;
    }


    /**
     * Does nothing on error, so every AppUtils value keeps what it held before.
     */
    @Override
    public void a(c_2 configError) {
    }

    @Override
    public void b(b_2 configSection) {

        // Every key below is stored only when its value is not the empty string, so an empty entry
        // leaves the earlier AppUtils value in place.
        Log.e("firequreka ", "" +configSection.a("qureka").b().toString());
        if (!configSection.a("qureka").b().toString().equals("")) {
            AppUtils.qurekaId=ConfigReader.readString(configSection, "qureka");
        }


        if(!configSection.a("adx_inter").b().toString().equals("")) {
            AppUtils.adxInterId= ConfigReader.readString(configSection, "adx_inter");
        }

        if(!configSection.a("isRewardedInter").b().toString().equals("")) {
            AppUtils.rewardedInterId= ConfigReader.readString(configSection, "isRewardedInter");
        }


        // Logs the children of the "qureka1" section
        b_2 qureka1Section = configSection.a("qureka1");
        // Used only for the log line below; nothing built here is stored.
        Iterator<m_2> qureka1Children = qureka1Section.a.iterator();
        Log.e("firequreka ", ""+new a_2(qureka1Section, qureka1Children));
        // Type "static" reads bg and over and preloads both; any other type reads bg, logo, banner
        // and button and preloads only bg. Fields of the layout not chosen are not cleared.
        if (!configSection.a("qureka1").b().toString().equals("")) {
            b_2 str_live = configSection.a("qureka1");
            AppUtils.qureka1Type = ConfigReader.readString(str_live, "type");
            if (AppUtils.qureka1Type.equals("static")) {

                AppUtils.qureka1Bg = ConfigReader.readString(str_live, "qureka_bg");
                AppUtils.qureka1Over = ConfigReader.readString(str_live, "qureka_over");
                app.preloadImage(AppUtils.qureka1Bg);
                app.preloadImage(AppUtils.qureka1Over);
                Log.e("firequreka ", "qur  eka1 " + AppUtils.qureka1Bg+ " ovr "+ AppUtils.qureka1Over+" typ "+AppUtils.qureka1Type);
            }else {
                AppUtils.qureka1Bg = ConfigReader.readString(str_live, "qureka_bg");
                AppUtils.qureka1Logo = ConfigReader.readString(str_live, "qureka_logo");
                AppUtils.qureka1Banner = ConfigReader.readString(str_live, "qureka_banner");
                AppUtils.qureka1Button=ConfigReader.readString(str_live, "qureka_button");
                app.preloadImage(AppUtils.qureka1Bg);
            }
        }

        // Same rules as qureka1, for slot 2.
        if(!configSection.a("qureka2").b().toString().equals("")) {
            b_2 str_live = configSection.a("qureka2");
            AppUtils.qureka2Type = ConfigReader.readString(str_live, "type");
            if (AppUtils.qureka2Type.equals("static")) {
                AppUtils.qureka2Bg = ConfigReader.readString(str_live, "qureka_bg");
                AppUtils.qureka2Over = ConfigReader.readString(str_live, "qureka_over");
                app.preloadImage(AppUtils.qureka2Bg);
                app.preloadImage(AppUtils.qureka2Over);
                Log.e("firequreka ", "qur  eka2 " + AppUtils.qureka2Bg+ " ovr "+ AppUtils.qureka2Over+" typ "+AppUtils.qureka2Type);
            } else {
                AppUtils.qureka2Bg = ConfigReader.readString(str_live, "qureka_bg");
                AppUtils.qureka2Logo = ConfigReader.readString(str_live, "qureka_logo");
                AppUtils.qureka2Banner = ConfigReader.readString(str_live, "qureka_banner");
                AppUtils.qureka2Button=ConfigReader.readString(str_live, "qureka_button");
                Log.e("firequreka ", "qur  eka2 bg "+AppUtils.qureka2Bg+" logo "+AppUtils.qureka2Logo+" banner "+AppUtils.qureka2Banner+" btn "+AppUtils.qureka2Button);
                app.preloadImage(AppUtils.qureka2Bg);
            }
        }

        // Same rules as qureka1, for slot 3.
        if(!configSection.a("qureka3").b().toString().equals("")) {
            b_2 str_live = configSection.a("qureka3");
            AppUtils.qureka3Type = ConfigReader.readString(str_live, "type");
            if (AppUtils.qureka3Type.equals("static")) {
                AppUtils.qureka3Bg = ConfigReader.readString(str_live, "qureka_bg");
                AppUtils.qureka3Over = ConfigReader.readString(str_live, "qureka_over");
                app.preloadImage(AppUtils.qureka3Bg);
                app.preloadImage(AppUtils.qureka3Over);
                Log.e("firequreka ", "qur  eka3 " + AppUtils.qureka3Bg+ " ovr "+ AppUtils.qureka3Over+" typ "+AppUtils.qureka3Type);
            } else {
                AppUtils.qureka3Bg = ConfigReader.readString(str_live, "qureka_bg");
                AppUtils.qureka3Logo = ConfigReader.readString(str_live, "qureka_logo");
                AppUtils.qureka3Banner = ConfigReader.readString(str_live, "qureka_banner");
                AppUtils.qureka3Button=ConfigReader.readString(str_live, "qureka_button");
                app.preloadImage(AppUtils.qureka3Bg);
                Log.e("firequreka ", "qur  eka3 bg " + AppUtils.qureka3Bg + " logo " + AppUtils.qureka3Logo + " banner " + AppUtils.qureka3Banner + " btn " + AppUtils.qureka3Button);
            }
        }

        // The native and banner ids follow the same skip-on-empty rule.
        if(!configSection.a("qureka_native1").b().toString().equals("")) {
            AppUtils.nativeId1 = ConfigReader.readString(configSection, "qureka_native1");

        }

        if(!configSection.a("qureka_native2").b().toString().equals("")) {
            AppUtils.nativeId2 = ConfigReader.readString(configSection, "qureka_native2");

        }

        if(!configSection.a("qureka_native3").b().toString().equals("")) {
            AppUtils.nativeId3 = ConfigReader.readString(configSection, "qureka_native3");

        }

        if(!configSection.a("qureka_banner1").b().toString().equals("")) {
            AppUtils.bannerId1 = ConfigReader.readString(configSection, "qureka_banner1");

        }

        if(!configSection.a("qureka_banner2").b().toString().equals("")) {
            AppUtils.bannerId2 = ConfigReader.readString(configSection, "qureka_banner2");

        }

        if(!configSection.a("qureka_banner3").b().toString().equals("")) {
            AppUtils.bannerId3 = ConfigReader.readString(configSection, "qureka_banner3");

        }

        // These six run whether or not this config set them, so values kept from earlier are
        // preloaded too.
        app.preloadImage(AppUtils.nativeId1);
        app.preloadImage(AppUtils.nativeId2);
        app.preloadImage(AppUtils.nativeId3);
        app.preloadImage(AppUtils.bannerId1);
        app.preloadImage(AppUtils.bannerId2);
        app.preloadImage(AppUtils.bannerId3);
    }
}
