// Stands in for the app's server: what every group of endpoints shares (the session of a request,
// the base of every answer, refusals).
package co.galtefen.server;

import com.google.gson.JsonObject;

import fi.iki.elonen.NanoHTTPD;

abstract class Routes {

    final StandInServer server;
    final Store store;

    Routes(StandInServer server) {
        this.server = server;
        this.store = server.store;
    }

    abstract void register();

    /** The request's session; an unknown one is refused as the app's seance flow expects. */
    Store.Session session(Call call) {
        Store.Session session = store.session(call.sessionId());
        if (session == null) {
            throw new StandInServer.Failure(NanoHTTPD.Response.Status.UNAUTHORIZED, "session_is_not_found");
        }
        return session;
    }

    Store.Session signedIn(Call call) {
        Store.Session session = session(call);
        if (session.personId == null) {
            throw new StandInServer.Failure(NanoHTTPD.Response.Status.UNAUTHORIZED, "user_not_authenticated");
        }
        return session;
    }

    /** The fields of the app's BaseResponse every answer carries: the server time in ms as ts. */
    static JsonObject base() {
        JsonObject body = new JsonObject();
        body.addProperty("ts", String.valueOf(System.currentTimeMillis()));
        return body;
    }

    static NanoHTTPD.Response ok(JsonObject body) {
        return Call.json(body);
    }

    static NanoHTTPD.Response ok() {
        return Call.json(base());
    }

    static StandInServer.Failure refuse(String error) {
        return new StandInServer.Failure(NanoHTTPD.Response.Status.BAD_REQUEST, error);
    }

    static StandInServer.Failure notFound(String error) {
        return new StandInServer.Failure(NanoHTTPD.Response.Status.NOT_FOUND, error);
    }
}
