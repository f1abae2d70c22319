/*
 * Wraps a map location as an item that the Maps clustering library can group. It carries a fixed
 * LatLng, a title, a snippet, an integer index and, optionally, the Ground it stands for.
 * getPosition returns the map coordinate that the ClusterItem interface requires. getItemPosition
 * and setPosition deal only with the separate integer index.
 */
package com.norvirex.norvirex.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class GroundClusterItem implements ClusterItem {

    /**
     * Final and set only in the constructors, so an item can never move on the map; changing its
     * place means creating a new item.
     */
    private final LatLng latLng;
    private String mTitle;
    private String mSnippet;
    private int position;
    /**
     * Package-private with no accessor. It is null unless the six-argument constructor is used.
     */
    Ground ground;

    /**
     * create object of LatLng class
     * @param lat
     * @param long1
     */
    public GroundClusterItem(double lat, double long1) {
        latLng = new LatLng(lat, long1);
        mTitle = null;
        mSnippet = null;
    }

    public GroundClusterItem(double lat, double long1, String title, String snippet, int position) {
        latLng = new LatLng(lat, long1);
        mTitle = title;
        mSnippet = snippet;
        this.position = position;
    }
    public GroundClusterItem(double lat, double long1, String title, String snippet, int position, Ground ground) {
        latLng = new LatLng(lat, long1);
        mTitle = title;
        mSnippet = snippet;
        this.position = position;
        this.ground = ground;
    }

    @Override
    public LatLng getPosition() {
        return latLng;
    }

    public int getItemPosition (){
        return position;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getSnippet() {
        return mSnippet;
    }

    /**
     * set title
     * @param title
     */
    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * set snippet
     * @param snippet
     */
    public void setSnippet(String snippet) {
        mSnippet = snippet;
    }

    /**
     * Changes only the integer index; the map coordinate returned by getPosition is unaffected.
     */
    public void setPosition(int position){
        this.position = position;
    }
}
