/*
 * Stand-in for the host editor: a drawing profile. The stand-in's model draws every element
 * alike, so a profile holds nothing here.
 */
package seeme.profiles;

public interface IProfile {
}
