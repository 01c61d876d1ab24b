/*
 * Marker with no members, for places that need a Marker but have nothing to carry.
 */
package app.quiz;

public final class EmptyMarker implements Marker
{

}
