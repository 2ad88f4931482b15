/*
 * Because it maps Exception, it applies to exceptions of any type that no more specific mapper
 * takes.
 */
package org.kie.kogito.jobs.service.resource.error;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

import io.vertx.core.json.JsonObject;

/** Maps what the resources throw to a JSON error answer with the fitting status. */
@Provider
public class DefaultErrorMapper implements ExceptionMapper<Exception> {

    @Override
    public Response toResponse(Exception exception) {
        // A WebApplicationException keeps its own status, so NotFoundException gives 404;
        // IllegalArgumentException gives 400, and anything else gives 500.
        int status = exception instanceof WebApplicationException
                ? ((WebApplicationException) exception).getResponse().getStatus()
                : exception instanceof IllegalArgumentException ? 400 : 500;
        // String.valueOf turns a null message into the text null, so the message key is always
        // present.
        return Response.status(status).type(MediaType.APPLICATION_JSON)
                .entity(new JsonObject().put("message", String.valueOf(exception.getMessage())).encode()).build();
    }
}
