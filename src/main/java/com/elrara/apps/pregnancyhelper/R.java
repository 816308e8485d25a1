package com.elrara.apps.pregnancyhelper;

public final class R {
}
