/**
 * Each count call adds a frame; once 1000 ms have passed it stores count times 1000 over the span,
 * prints it and restarts, so 60 frames in 1000 ms give 60.0.
 */
public class FrameRate {

	private long basetime = System.currentTimeMillis();
	private int count;
	private float framerate;

	public float getFrameRate() {
		return this.framerate;
	}

	public void count() {
		this.count++;
		long now = System.currentTimeMillis();
		if ((now - this.basetime) >= 1000) {
			this.framerate = (float) (this.count * 1000) / (now - this.basetime);
			System.out.printf("Framerate: %4.3f\n", getFrameRate());
			this.basetime = now;
			this.count = 0;
		}
	}
}
