package dormerix.combat;

public final class Vector2D 
{
    public double x;
    public double y;

    // scales to unit length and returns the previous length; a zero vector stays zero
    public final double normalize() {
        final double magnitude = Math.sqrt(this.x * this.x + this.y * this.y);
        if (magnitude > 0.0) {
            this.x /= magnitude;
            this.y /= magnitude;
        }
        else {
            // This branch is also reached for NaN components, which are reset to zero.
            this.x = 0.0;
            this.y = 0.0;
        }
        return magnitude;
    }

}
