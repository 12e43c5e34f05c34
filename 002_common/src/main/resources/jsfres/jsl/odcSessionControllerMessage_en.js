// Placeholder for the browser script library's English session messages (odcSessionControllerMessage); the library is not part of these sources.
