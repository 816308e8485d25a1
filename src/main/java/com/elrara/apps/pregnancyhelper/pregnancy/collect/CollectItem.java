package com.elrara.apps.pregnancyhelper.pregnancy.collect;

/**
 * One collected article. category holds the category title. Availability is not stored, so an
 * item is available until verification says otherwise.
 */
public class CollectItem {
    private String id;
    private String title;
    private int viewCount;
    private String image;
    private String category;
    private boolean available = true;

    public CollectItem(String id, String title, int viewCount, String image, String category) {
        this.id = id;
        this.title = title;
        this.viewCount = viewCount;
        this.image = image;
        this.category = category;
    }

    /**
     * Takes the other item's title, view count, image and category; id and availability stay.
     */
    public void update(CollectItem other) {
        this.title = other.getTitle();
        this.viewCount = other.getViewCount();
        this.image = other.getImage();
        this.category = other.getCategory();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public String getImage() {
        return image;
    }

    public String getCategory() {
        return category;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }
}
