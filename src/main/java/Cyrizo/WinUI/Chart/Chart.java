/*
 * Maps chart coordinates to screen pixels and back for a chart of a given pixel width and height,
 * and lets mouse actions reshape what is visible. Two sets of bounds are kept: a nominal range set
 * by the setters, adjustAutoscale and reset, and an adjusted range that every conversion uses and
 * that zoom, move, offsetX, offsetY, setOrigin and adjustEqualScales change. The X and Y scales,
 * in pixels per chart unit, are derived from the adjusted range and the size on each call. Marker
 * spacings are kept in chart units and steered by adjustMarkers toward 30 to 60 pixels apart.
 */
package Cyrizo.WinUI.Chart;

import Cyrizo.Core.Model.Engine.Value;

import java.awt.Point;

public class Chart implements IChart
{
    /**
     * Nominal bounds; conversions ignore them until adjustAutoscale copies them, padded, into the
     * adjusted bounds.
     */
    private double _minimumX = -100;
    private double _maximumX = 100;
    private double _minimumY = -100;
    private double _maximumY = 100;

    /**
     * Visible bounds that all pixel conversions and both scales are computed from.
     */
    private double _adjustedMinimumX = -100;
    private double _adjustedMaximumX = 100;
    private double _adjustedMinimumY = -100;
    private double _adjustedMaximumY = 100;

    private int _width;
    private int _height;

    /**
     * Marker spacing in chart units; 0 tells getMarkerAdjustment to rebuild it from
     * _markerDistance.
     */
    private double _xMarker = 30;
    private double _yMarker = 30;

    /**
     * Target marker spacing in pixels; markers count as well placed between this and twice this.
     */
    private int _markerDistance = 30;

    public Chart() {
    }

    /**
     * The adjusted range starts equal to the nominal one, without the padding adjustAutoscale
     * adds.
     */
    public Chart(double minimumX, double maximumX, double minimumY, double maximumY, int width, int height) {
        _minimumX = minimumX;
        _maximumX = maximumX;
        _minimumY = minimumY;
        _maximumY = maximumY;

        _adjustedMinimumX = minimumX;
        _adjustedMaximumX = maximumX;
        _adjustedMinimumY = minimumY;
        _adjustedMaximumY = maximumY;

        _width = width;
        _height = height;
    }

    public double getMinimumX() {
        return _minimumX;
    }

    public void setMinimumX(double minimumX) {
        this._minimumX = minimumX;
    }

    public double getMaximumX() {
        return _maximumX;
    }

    public void setMaximumX(double maximumX) {
        this._maximumX = maximumX;
    }

    public double getMinimumY() {
        return _minimumY;
    }

    public void setMinimumY(double minimumY) {
        this._minimumY = minimumY;
    }

    public double getMaximumY() {
        return _maximumY;
    }

    public void setMaximumY(double maximumY) {
        this._maximumY = maximumY;
    }

    public double getAdjustedMinimumX() {
        return _adjustedMinimumX;
    }

    public double getAdjustedMaximumX() {
        return _adjustedMaximumX;
    }

    public double getAdjustedMinimumY() {
        return _adjustedMinimumY;
    }

    public double getAdjustedMaximumY() {
        return _adjustedMaximumY;
    }

    public int getHeight() {
        return _height;
    }

    public void setHeight(int height) {
        this._height = height;
    }

    public int getWidth() {
        return _width;
    }

    public void setWidth(int width) {
        this._width = width;
    }

    /**
     * Rounds by adding .5 before the int cast and clamps to one size beyond each edge. Example:
     * width 200, range -100 to 100, x = 0 gives scale 1 and 100.5, so pixel 100.
     */
    public Point getScreenPoint(double x, double y)
    {
        Point point = new Point();

        point.x = Math.max(-_width, Math.min(2 * _width, (int) (getXScale() * (x - _adjustedMinimumX) + .5)));
        // Screen y grows downward, so the offset is subtracted from the height.
        point.y = Math.max(-_height, Math.min(2 * _height, _height - (int) (getYScale() * (y - _adjustedMinimumY) + .5)));

        return point;
    }

    /**
     * Unrounded and unclamped, unlike getScreenPoint.
     */
    public double getScreenX(double x)
    {
        return getXScale() * (x - _adjustedMinimumX);
    }

    public double getScreenY(double y)
    {
        return _height - getYScale() * (y - _adjustedMinimumY);
    }

    public double getX(int screenX)
    {
        return screenX / getXScale() + _adjustedMinimumX;
    }

    /**
     * Inverse of getScreenY, since height / scale equals the adjusted Y span.
     */
    public double getY(int screenY) {
        return _adjustedMaximumY - screenY / getYScale();
    }

    /**
     * Rescales X by dragging along the axis while the origin pixel stays put. Example: width 200,
     * range -100 to 100, origin at 100, drag 150 to 175: the value 50 under 150 gives scale 75 /
     * 50 = 1.5, so the range becomes about -66.7 to 66.7 and 50 lands at 175.
     */
    public void offsetX(int oldX, int x)
    {
        Point origin = getScreenPoint(0, 0);
        double oldEdgeX;
        double scale;
        double newMaximumX;

        // Nothing changes if the drag crosses the origin or either end sits on it, which would
        // make the scale zero or negative.
        if ((origin.x - oldX) * (origin.x - x) <= 0) {
            return;
        }

        oldEdgeX = getX(oldX);

        scale = (x - origin.x) / oldEdgeX;

        newMaximumX = (_width - origin.x) / scale;

        _adjustedMaximumX = newMaximumX;
        _adjustedMinimumX = -origin.x / scale;
    }

    public void offsetY(int oldY, int y)
    {
        Point origin = getScreenPoint(0, 0);
        double oldEdgeY;
        double scale;
        double newMaximumY;

        // Same guard as offsetX, on the vertical axis.
        if ((origin.y - oldY) * (origin.y - y) <= 0) {
            return;
        }

        oldEdgeY = getY(oldY);

        // Uses origin.y - y because screen y points down; the value under oldY lands at y.
        scale = (origin.y - y) / oldEdgeY;

        newMaximumY = origin.y / scale;

        _adjustedMaximumY = newMaximumY;
        _adjustedMinimumY = -(_height - origin.y) / scale;
    }

    public void adjustMarkers(int precision)
    {
        _xMarker = getMarkerAdjustment(_xMarker, getXScale(), precision);
        _yMarker = getMarkerAdjustment(_yMarker, getYScale(), precision);
    }

    /**
     * Steps the spacing at most once per call, doubling when markers fall closer than
     * _markerDistance pixels and halving when they fall beyond twice that, so repeated calls
     * converge. Example: scale 1, marker 20 gives 20 pixels, so it doubles to 40.
     */
    private double getMarkerAdjustment(double marker, double scale, int precision)
    {
        double scaleMarker;
        int pixelPosition;

        if (marker == 0) {
            scaleMarker = _markerDistance / scale;
        } else {
            scaleMarker = marker;
        }

        pixelPosition = (int) (scaleMarker * scale + .5);

        if (pixelPosition >= _markerDistance && pixelPosition <= 2 * _markerDistance) {
            return scaleMarker;
        }

        if (pixelPosition < _markerDistance) {
            scaleMarker = scaleMarker * 2;
        } else {
            scaleMarker = scaleMarker / 2;
        }

        // Rounds to precision - 1 decimals. For example, precision 3 turns 0.126 into 0.13.
        scaleMarker = Math.round(scaleMarker * Math.pow(10, precision - 1)) /
                      Math.pow(10, precision - 1);
        return scaleMarker;
    }


    /**
     * Infinite or NaN coordinates never count as out of scale.
     */
    public boolean isOutOfScale(Double x, Double y)
    {
        return (!x.isInfinite() && !x.isNaN() && (x < _adjustedMinimumX || x > _adjustedMaximumX)) ||
               (!y.isInfinite() && !y.isNaN() && (y < _adjustedMinimumY || y > _adjustedMaximumY));
    }

    /**
     * Does nothing if any bound is NaN. Otherwise pads each axis by a third of its span on both
     * sides; X from 0 to 30 becomes -10 to 40.
     */
    public void adjustAutoscale(double minX, double maxX, double minY, double maxY)
    {
        double offset;

        if (!Double.isNaN(minX) && !Double.isNaN(maxX) &&
            !Double.isNaN(minY) && !Double.isNaN(maxY))
        {
            if (_minimumX != minX) {
                _minimumX = minX;
            }

            if (_maximumX != maxX) {
                _maximumX = maxX;
            }

            if (_minimumY != minY) {
                _minimumY = minY;
            }

            if (_maximumY != maxY) {
                _maximumY = maxY;
            }

            // Widens a span Value.isZero reports as zero to two units, keeping the scale finite.
            if (Value.isZero(_maximumX - _minimumX)) {
                _maximumX = _maximumX + 1;
                _minimumX = _minimumX - 1;
            }

            if (Value.isZero(_maximumY - _minimumY)) {
                _maximumY = _maximumY + 1;
                _minimumY = _minimumY - 1;
            }

            offset = (_maximumX - _minimumX) / 3;
            _adjustedMinimumX = _minimumX - offset;
            _adjustedMaximumX = _maximumX + offset;

            offset = (_maximumY - _minimumY) / 3;
            _adjustedMinimumY = _minimumY - offset;
            _adjustedMaximumY = _maximumY + offset;

            // Zero makes the next adjustMarkers rebuild spacing for the new scale.
            _xMarker = 0;
            _yMarker = 0;
        }

    }

    /**
     * Stretches the axis with more pixels per unit until both scales equal the smaller one,
     * multiplying its bounds about zero. Example: 400 by 200 pixels, both ranges -100 to 100:
     * xScale 2, yScale 1, so X becomes -200 to 200. Returns true when the scales differed.
     */
    public boolean adjustEqualScales()
    {
        double xScale = getXScale();
        double yScale = getYScale();

        double scale = xScale < yScale ? xScale : yScale;

        _adjustedMinimumX = xScale / scale * _adjustedMinimumX;
        _adjustedMaximumX = xScale / scale * _adjustedMaximumX;

        _adjustedMinimumY = yScale / scale * _adjustedMinimumY;
        _adjustedMaximumY = yScale / scale * _adjustedMaximumY;

        if (scale != xScale || scale != yScale) {
            return true;
        }

        return false;
    }

    public double getYScale()
    {
        return _height / (_adjustedMaximumY - _adjustedMinimumY);
    }

    public void zoom(Point screenPoint, int dZoom)
    {
        double x = getX(screenPoint.x);
        double y = getY(screenPoint.y);
        // Each wheel step toward the user widens the visible range by a quarter about the point
        // under the mouse; each step away narrows it.
        double factor = Math.pow(1.25, dZoom);

        _adjustedMinimumX = x + (_adjustedMinimumX - x) * factor;
        _adjustedMaximumX = x + (_adjustedMaximumX - x) * factor;

        _adjustedMinimumY = y + (_adjustedMinimumY - y) * factor;
        _adjustedMaximumY = y + (_adjustedMaximumY - y) * factor;
    }

    public double getXScale()
    {
        return _width / (_adjustedMaximumX - _adjustedMinimumX);
    }

    public double getXMarker() {
        return _xMarker;
    }

    public double getYMarker() {
        return _yMarker;
    }

    /**
     * Dragging right shows lower X values, hence the negation; Y is not negated because screen y
     * grows downward.
     */
    public void move(int pixelDeltaX, int pixelDeltaY)
    {
        double deltaX = -pixelDeltaX / getXScale();
        double deltaY = pixelDeltaY / getYScale();
        _adjustedMaximumX += deltaX;
        _adjustedMinimumX += deltaX;
        _adjustedMaximumY += deltaY;
        _adjustedMinimumY += deltaY;
    }

    /**
     * Puts chart zero at pixel (x, y) at the current scales. Example: width 200, scale 1, x = 50
     * gives X from -50 to 150.
     */
    public void setOrigin(int x, int y)
    {
        double xScale = getXScale();
        double yScale = getYScale();
        double max;
        double min;

        min = -x / xScale;

        max = (_width - x) / xScale;

        _adjustedMinimumX = min;
        _adjustedMaximumX = max;

        min = -(_height - y) / yScale;

        _adjustedMinimumY = min;

        _adjustedMaximumY = y / yScale;
    }

    /**
     * True within 9 pixels of the axis, as both bounds are strict.
     */
    public boolean isOverHorizontalAxis(Point screenPoint)
    {
        Point origin = getScreenPoint(0, 0);

        if (screenPoint.y > origin.y - 10 && screenPoint.y < origin.y + 10) {
            return true;
        }

        return false;
    }

    public boolean isOverVerticalAxis(Point screenPoint)
    {
        Point origin = getScreenPoint(0, 0);

        if (screenPoint.x > origin.x - 10 && screenPoint.x < origin.x + 10) {
            return true;
        }

        return false;
    }

    /**
     * A positive increment narrows the X range by that much on each side, raising the X scale.
     */
    public void incrementXScale(double increment)
    {
        _adjustedMaximumX = _adjustedMaximumX - increment;
        _adjustedMinimumX = _adjustedMinimumX + increment;
    }

    /**
     * A positive increment widens the Y range by that much on each side, lowering the Y scale.
     */
    public void incrementYScale(double increment)
    {
        _adjustedMaximumY = _adjustedMaximumY + increment;
        _adjustedMinimumY = _adjustedMinimumY - increment;
    }

    /**
     * Only the nominal bounds and the markers are restored; the adjusted bounds that drive the
     * screen mapping keep their values.
     */
    public void reset() {
        this.setMaximumX(100);
        this.setMinimumX(-100);
        this.setMinimumY(-100);
        this.setMaximumY(100);

        _xMarker = 30;
        _yMarker = 30;
    }
}
