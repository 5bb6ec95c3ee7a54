/*
 * Holds one public index, set to -1 when a slot is created.
 */
package dormerix.combat;

final class TargetSlot 
{
    public int index;


    public TargetSlot() {
        this.index = -1;
    }
}
