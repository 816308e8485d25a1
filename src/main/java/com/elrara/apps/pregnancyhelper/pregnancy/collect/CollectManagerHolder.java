/*
 * Holds the single CollectManager, which is created when this class is first used.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.collect;

class CollectManagerHolder {
    static final CollectManager instance = new CollectManager();
}
