package dormerix.combat;

public final class Vector2D 
{
    public double x;
    public double y;

    static {
        final Vector2D vector2D = new Vector2D();
        final Vector2D vector2D2 = new Vector2D();
        final Vector2D vector2D3 = new Vector2D();
        final Vector2D vector2D4 = new Vector2D();
        final Vector2D vector2D5 = new Vector2D();
        final Vector2D vector2D6 = new Vector2D();
        final Vector2D vector2D7 = new Vector2D();
        final Vector2D vector2D8 = new Vector2D();
        final Vector2D vector2D9 = new Vector2D();
        final Vector2D vector2D10 = new Vector2D();
    }

    // scales to unit length and returns the previous length; a zero vector stays zero
    public final double normalize() {
        final double magnitude = Math.sqrt(this.x * this.x + this.y * this.y);
        if (magnitude > 0.0) {
            this.x /= magnitude;
            this.y /= magnitude;
        }
        else {
            this.x = 0.0;
            this.y = 0.0;
        }
        return magnitude;
    }

}
