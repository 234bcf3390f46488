package com.cyvabex.app.Services.API.Models.HomePage;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.List;

import unnamed.BannerItem;

/**
 * One block of the home feed, as the home-page reply lists it. componentType tells the home
 * screen which banner fragment draws the block, and that fragment loads it again by id from the
 * local banner database (homebanner_table), which is why the class is also a Room entity. It is
 * Serializable because HomeBannerResponse, which holds a list of them, is. Every field stays null
 * when its key is missing from the JSON.
 */
@Entity(tableName = "homebanner_table")
public class HomeBanner implements Serializable {
    /**
     * The key the banner fragments receive as "homebanner_id" and load the stored banner by.
     * Room needs its key marked non-null; Gson still leaves it null when the key is missing.
     */
    @PrimaryKey
    @NonNull
    String id;
    /**
     * Picks the fragment, for example "carousel", "static", "productsSlider" or "bank".
     */
    String componentType;
    String heading;
    /**
     * Search run when a product or collection slider's heading is tapped; null or empty leaves
     * the heading inert.
     */
    String searchQuery;
    String orientation;
    /**
     * Image of a static banner; when null or empty the first item's image is shown instead.
     */
    String fileUrl;
    String alignContent;
    String heightSize;
    /**
     * Background colour as a string Color.parseColor reads, such as "#FFFFFF".
     */
    String color;
    /**
     * Heading text colour, in the same form as color.
     */
    String textcolor;
    /**
     * May be null; callers check before reading it. The getter returns the stored list itself.
     */
    List<BannerItem> items;

    public final String getId() {
        return this.id;
    }

    public final String getComponentType() {
        return this.componentType;
    }

    public final String getHeading() {
        return this.heading;
    }

    public final String getSearchQuery() {
        return this.searchQuery;
    }

    public final String getOrientation() {
        return this.orientation;
    }

    public final String getFileUrl() {
        return this.fileUrl;
    }

    public final String getAlignContent() {
        return this.alignContent;
    }

    public final String getHeightSize() {
        return this.heightSize;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getTextcolor() {
        return this.textcolor;
    }

    public final List<BannerItem> getItems() {
        return this.items;
    }

    // Setters for the banner database (HomeBannerDao_Impl), which builds a banner from a row.

    public final void setId(String id) {
        this.id = id;
    }

    public final void setComponentType(String componentType) {
        this.componentType = componentType;
    }

    public final void setHeading(String heading) {
        this.heading = heading;
    }

    public final void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public final void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public final void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public final void setAlignContent(String alignContent) {
        this.alignContent = alignContent;
    }

    public final void setHeightSize(String heightSize) {
        this.heightSize = heightSize;
    }

    public final void setColor(String color) {
        this.color = color;
    }

    public final void setTextcolor(String textcolor) {
        this.textcolor = textcolor;
    }

    public final void setItems(List<BannerItem> items) {
        this.items = items;
    }
}
