package app.mode;

/** The outdoor scene detection's source in the ride scene (LocationState scene 6); it keeps its fixes as the car scene's does. */
public class RideModeSource extends CarModeSource {
}
