/*
 * Draws clustered map items from GroundClusterItem data. Each single marker gets the drawable
 * resource passed in and is tagged with its item. Groups stay separate markers until they hold
 * more than two items.
 */
package com.norvirex.android.util;

import android.content.Context;

import com.norvirex.norvirex.model.GroundClusterItem;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

public class InfoMarkerRenderer extends DefaultClusterRenderer<GroundClusterItem> {

    /**
     * Drawable resource id passed to BitmapDescriptorFactory.fromResource for every unclustered
     * marker.
     */
    int markerPinIcon;

    public InfoMarkerRenderer(Context context, GoogleMap map, ClusterManager<GroundClusterItem> clusterManager, int markerPin) {
        super(context, map, clusterManager);
        this.markerPinIcon = markerPin;
    }

    @Override
    public void onBeforeClusterItemRendered(GroundClusterItem item, MarkerOptions markerOptions) {
        markerOptions.icon(BitmapDescriptorFactory.fromResource(markerPinIcon ));
    }

    @Override
    public void onClusterItemRendered(GroundClusterItem item, Marker marker) {
        // Lets marker click handlers get the GroundClusterItem back through marker.getTag().
        marker.setTag(item);
    }
    @Override
    public void onClusterRendered(Cluster<GroundClusterItem> cluster, Marker marker) {
        super.onClusterRendered(cluster, marker);
    }

    @Override
    public boolean shouldRenderAsCluster(Cluster cluster) {
        // Groups of three or more draw as one cluster; one or two items draw as individual pins.
        return cluster.getSize() > 2;
    }
}
