// Stand-in for Fresco's zoomable sample AbstractAnimatedZoomableController (never published as an
// artifact): the controller type the views hand out; zooms are applied without animation.
package com.facebook.samples.zoomable;

public abstract class AbstractAnimatedZoomableController extends DefaultZoomableController {
}
