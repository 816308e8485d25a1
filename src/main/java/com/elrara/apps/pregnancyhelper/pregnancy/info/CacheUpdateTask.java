/*
 * Replaces the entity that a request started from with the fetched one in the persistent info
 * cache; parseEntity runs it on its own thread.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.info;

class CacheUpdateTask implements Runnable {

    PregnancyInfoEntity entity;
    PregnancyInfoCallback parent;

    CacheUpdateTask(PregnancyInfoCallback parent, PregnancyInfoEntity entity) {
       this.parent = parent;
       this.entity = entity;
    }

    @Override
    public void run() {
        // Removing before adding keeps that request from leaving two entries for the same day.
        parent.outer.entityCache.remove(parent.entity);
        parent.outer.entityCache.add(entity);
    }
}
